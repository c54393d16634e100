/*
 * Connects VHCommentItem's four view fields to the views of a row. The constructor looks up each
 * id in source with a type check and assigns it, and unbind clears them again. unbind can succeed
 * only once per binding.
 */
package com.talberen.mcpecenter.seeds.Features.Detail.Adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talberen.mcpecenter.seeds.R;

public class VHCommentItem_ViewBinding implements Unbinder {

    private VHCommentItem target;

    public VHCommentItem_ViewBinding(VHCommentItem target, View source) {
        this.target = target;
        // findRequiredViewAsType throws if the id is missing or the view has another type; the
        // quoted string names the field in that error.
        target.img_avatar = Utils.findRequiredViewAsType(source, R.id.img_avatar, "field 'img_avatar'", ImageView.class);
        target.txt_username = Utils.findRequiredViewAsType(source, R.id.txt_username, "field 'txt_username'", TextView.class);
        target.txt_pubtime = Utils.findRequiredViewAsType(source, R.id.txt_pubTime, "field 'txt_pubtime'", TextView.class);
        target.txt_comment = Utils.findRequiredViewAsType(source, R.id.txt_comment, "field 'txt_comment'", TextView.class);
    }

    @Override
    public void unbind() {
        VHCommentItem target = this.target;
        // A second unbind throws, because the first one nulls target.
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the fields drops the holder's references to the row's views.
        target.img_avatar = null;
        target.txt_username = null;
        target.txt_pubtime = null;
        target.txt_comment = null;
    }
}
