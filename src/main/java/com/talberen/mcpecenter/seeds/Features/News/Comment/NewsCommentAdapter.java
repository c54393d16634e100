/*
 * Binds news comments to rows of the comment_item layout and loads each commenter's avatar with
 * Glide. The fragment hands it a list whose entries must all be NewsComment objects, since
 * onBindViewHolder casts each one. getUser is a separate lookup over the shared Const.listUser.
 */
package com.talberen.mcpecenter.seeds.Features.News.Comment;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import co.pamobile.pacore.View.RecycleViewAdapterPattern;

import com.bumptech.glide.Glide;
import com.talberen.mcpecenter.seeds.Features.Detail.Adapter.VHCommentItem;
import com.talberen.mcpecenter.seeds.Model.Const;
import com.talberen.mcpecenter.seeds.Network.Models.FUser;
import com.talberen.mcpecenter.seeds.Network.Models.NewsComment;
import com.talberen.mcpecenter.seeds.R;
import com.talberen.mcpecenter.seeds.Service.Interface.IVolleyService;

import java.text.ParseException;
import java.util.ArrayList;

public class NewsCommentAdapter extends RecycleViewAdapterPattern {
    IVolleyService volleyService;
    public NewsCommentAdapter(Context context, IVolleyService volleyService, ArrayList<Object> dataSrc) {
        super(context, dataSrc);
        this.volleyService = volleyService;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.comment_item, parent, false);
        return new VHCommentItem(itemView, getContext()){};
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        VHCommentItem vhCommentItem = (VHCommentItem)holder;
        // Each entry must be a NewsComment, or this cast throws ClassCastException.
        NewsComment newsComment = (NewsComment)getDataSource().get(position);
        vhCommentItem.setComment(newsComment.getCommentMessage());
        // The user name and avatar are set after the publish time inside the try, so a
        // ParseException from getDuration leaves them unset on that row and only prints the stack
        // trace.
        try {
            vhCommentItem.setPublishTime(newsComment.getDuration());
            vhCommentItem.setUserName(newsComment.getUserName());
            // The avatar is decoded as a bitmap, and default_avatar shows until it loads or if it
            // fails.
            Glide.with(getContext())
                    .load(newsComment.getUserAvatar())
                    .asBitmap()
                    .placeholder(R.drawable.default_avatar)
                    .fitCenter()
                    .into(vhCommentItem.img_avatar);
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }
    /**
     * Scans Const.listUser in order and returns the first user whose uid equals the argument, or
     * null when none match.
     */
    public FUser getUser(String uid)
    {
        for (FUser fuser:Const.listUser) {
            if(fuser.getUid().equals(uid))
            {
                return fuser;
            }
        }
        return null;
    }
}
