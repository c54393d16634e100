/*
 * Binds comment records into the rows of a recycler list. Each row inflates comment_item into a
 * VHCommentItem, and onBindViewHolder copies the message, relative publish time, user name and
 * avatar from the ItemComment at that position. The list itself is held by the
 * RecycleViewAdapterPattern base and read through getDataSource. Apart from binding, getUser
 * searches the shared Const.listUser for a uid.
 */
package com.talberen.mcpecenter.seeds.Features.Detail.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import co.pamobile.pacore.View.RecycleViewAdapterPattern;

import com.bumptech.glide.Glide;
import com.talberen.mcpecenter.seeds.Model.Const;
import com.talberen.mcpecenter.seeds.Network.Models.FUser;
import com.talberen.mcpecenter.seeds.Network.Models.ItemComment;
import com.talberen.mcpecenter.seeds.R;

import java.text.ParseException;
import java.util.ArrayList;

public class CommentAdapter extends RecycleViewAdapterPattern {

    public CommentAdapter(Context context, ArrayList<Object> dataSource) {
        super(context, dataSource);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.comment_item, parent, false);
        // The holder is given the adapter's context, which VHCommentItem keeps for its own image
        // loading.
        return new VHCommentItem(view, getContext()) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        VHCommentItem vhCommentItem = (VHCommentItem) holder;
        // Every entry in the data source must be an ItemComment, or this cast throws.
        ItemComment comment = (ItemComment) getDataSource().get(position);
        vhCommentItem.setComment(comment.getCommentMessage());
        // If the duration cannot be parsed, the stack trace is printed and binding goes on with
        // the name and avatar, leaving the publish time view as it was.
        try {
            vhCommentItem.setPublishTime(comment.getDuration());
        } catch (ParseException e) {
            e.printStackTrace();
        }
        vhCommentItem.setUserName(comment.getUserName());
        Glide.with(getContext()).load(comment.getUserAvatar())
                .asBitmap()
                .placeholder(R.drawable.default_avatar)
                .fitCenter()
                .into(vhCommentItem.img_avatar);
    }

    /**
     * Linear scan that returns the first user whose uid matches; a null uid matches nothing and
     * gives null.
     */
    public FUser getUser(String uid) {
        for (FUser fUser : Const.listUser) {
            if (fUser.getUid().equals(uid)) {
                return fUser;
            }
        }
        return null;
    }
}
