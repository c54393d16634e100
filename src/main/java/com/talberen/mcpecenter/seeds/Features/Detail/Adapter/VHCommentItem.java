/*
 * Holds the four views of one comment row and offers setters that write text or load an image into
 * them. The fields marked @BindView are assigned by VHCommentItem_ViewBinding, which looks each
 * one up by id in the row view. setAvatar uses the context passed to the constructor.
 */
package com.talberen.mcpecenter.seeds.Features.Detail.Adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import co.pamobile.pacore.View.ViewHolderPattern;

import com.bumptech.glide.Glide;
import com.talberen.mcpecenter.seeds.R;
import com.talberen.mcpecenter.seeds.Utils.TimeParse;

import java.text.ParseException;

public class VHCommentItem extends ViewHolderPattern {

    Context context;
    @BindView(R.id.img_avatar)
    public ImageView img_avatar;

    @BindView(R.id.txt_username)
    public TextView txt_username;

    @BindView(R.id.txt_pubTime)
    public TextView txt_pubtime;

    @BindView(R.id.txt_comment)
    public TextView txt_comment;

    /**
     * The stored context is used only by setAvatar.
     */
    public VHCommentItem(View itemView, Context context) {
        super(itemView);
        this.context = context;
    }

    /**
     * Loads the image with default_avatar shown as placeholder, the same way
     * CommentAdapter.onBindViewHolder does it directly.
     */
    public void setAvatar(String url) {
        Glide.with(context).load(url)
                .asBitmap()
                .placeholder(R.drawable.default_avatar)
                .fitCenter()
                .into(img_avatar);
    }

    public void setUserName(String username) {
        txt_username.setText(username);
    }

    /**
     * A ParseException from TimeParse.getTimeAgo reaches the caller before setText runs, so the
     * old text stays.
     */
    public void setPublishTime(String time) throws ParseException {
        txt_pubtime.setText(TimeParse.getTimeAgo(time));
    }

    public void setComment(String comment) {
        txt_comment.setText(comment);
    }
}
