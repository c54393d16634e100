package com.talberen.mcpecenter.seeds.Network.Models;

/**
 * A comment on a news post. The duration is the comment's time, "yyyy-MM-dd HH:mm:ss", which
 * TimeParse.getTimeAgo turns into an age.
 */
public class NewsComment extends ItemComment {
}
