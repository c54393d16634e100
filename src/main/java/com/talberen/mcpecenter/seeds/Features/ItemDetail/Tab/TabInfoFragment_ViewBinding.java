/*
 * Connects the fields of a `TabInfoFragment` to views in its inflated layout and later clears
 * them. The constructor looks up each view by id and type in `source`. `unbind` nulls the same
 * fields so the fragment no longer holds the views. One binding supports exactly one `unbind`.
 */
package com.talberen.mcpecenter.seeds.Features.ItemDetail.Tab;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talberen.mcpecenter.seeds.R;

public class TabInfoFragment_ViewBinding implements Unbinder {
  private TabInfoFragment target;

  public TabInfoFragment_ViewBinding(TabInfoFragment target, View source) {
    this.target = target;

    // `findRequiredViewAsType` throws if the id is absent from `source` or the view is not of the
    // given class, so a layout missing any of these nine views fails here.
    target.rcSuggest = Utils.findRequiredViewAsType(source, R.id.rcSuggest, "field 'rcSuggest'", RecyclerView.class);
    target.txt_name = Utils.findRequiredViewAsType(source, R.id.txt_name, "field 'txt_name'", TextView.class);
    target.txt_author = Utils.findRequiredViewAsType(source, R.id.txt_author, "field 'txt_author'", TextView.class);
    target.txt_version = Utils.findRequiredViewAsType(source, R.id.txt_version, "field 'txt_version'", TextView.class);
    target.ln_whats_new = Utils.findRequiredViewAsType(source, R.id.ln_whats_new, "field 'ln_whats_new'", LinearLayout.class);
    // The field name differs from the layout id: `R.id.new_content` fills `txt_NewContent`.
    target.txt_NewContent = Utils.findRequiredViewAsType(source, R.id.new_content, "field 'txt_NewContent'", TextView.class);
    target.txt_description = Utils.findRequiredViewAsType(source, R.id.txt_description, "field 'txt_description'", TextView.class);
    target.btnMore = Utils.findRequiredViewAsType(source, R.id.btn_more, "field 'btnMore'", Button.class);
    target.nativeAdContainer = Utils.findRequiredViewAsType(source, R.id.nativeAdContainer, "field 'nativeAdContainer'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    TabInfoFragment target = this.target;
    // Clearing `target` first makes a second `unbind` throw instead of silently running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcSuggest = null;
    target.txt_name = null;
    target.txt_author = null;
    target.txt_version = null;
    target.ln_whats_new = null;
    target.txt_NewContent = null;
    target.txt_description = null;
    target.btnMore = null;
    target.nativeAdContainer = null;
  }
}
