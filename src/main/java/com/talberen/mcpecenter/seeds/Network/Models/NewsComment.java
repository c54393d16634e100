package com.talberen.mcpecenter.seeds.Network.Models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A comment on a news post. The duration is the comment's time, "yyyy-MM-dd HH:mm:ss", which
 * TimeParse.getTimeAgo turns into an age.
 */
public class NewsComment {
    @SerializedName("comment_message")
    @Expose
    private String commentMessage;
    @SerializedName("user_name")
    @Expose
    private String userName;
    @SerializedName("user_avatar")
    @Expose
    private String userAvatar;
    @SerializedName("duration")
    @Expose
    private String duration;

    public String getCommentMessage() {
        return commentMessage;
    }

    public String getUserName() {
        return userName;
    }

    public String getUserAvatar() {
        return userAvatar;
    }

    public String getDuration() {
        return duration;
    }
}
