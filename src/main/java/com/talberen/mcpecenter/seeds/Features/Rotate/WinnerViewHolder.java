/*
 * Row holder for the winners list, with package-visible fields for the country flag, user name and
 * gift text, which WinnerViewHolder_ViewBinding fills.
 */
package com.talberen.mcpecenter.seeds.Features.Rotate;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import co.pamobile.pacore.View.ViewHolderPattern;

import com.talberen.mcpecenter.seeds.R;

public class WinnerViewHolder extends ViewHolderPattern {
    @BindView(R.id.imgCountry)
    ImageView imgCountry;

    @BindView(R.id.txtUsername)
    TextView txtUserName;

    @BindView(R.id.txtGift)
    TextView txtGift;

    public WinnerViewHolder(View itemView) {
        super(itemView);
    }
}
