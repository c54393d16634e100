/*
 * Holds the rotate screen's widgets as package-visible fields, which RotateView_ViewBinding fills
 * from the layout by resource id and clears on unbind. The constructor only passes the activity to
 * ViewPattern.
 */
package com.talberen.mcpecenter.seeds.Features.Rotate;

import android.app.Activity;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import co.pamobile.pacore.View.ViewPattern;

import com.talberen.mcpecenter.seeds.R;

public class RotateView extends ViewPattern {
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.img_rotate)
    ImageView imgRotate;

    @BindView(R.id.img_avatar)
    ImageView img_avatar;

    @BindView(R.id.rvWinners)
    RecyclerView rvWinners;

    @BindView(R.id.txt_username)
    TextView txtUsername;

    @BindView(R.id.txt_country)
    TextView txtCountry;

    @BindView(R.id.txt_coin)
    TextView txtCoin;

    @BindView(R.id.ln_message)
    LinearLayout ln_message;

    @BindView(R.id.txt_message)
    TextView txt_message;

    /**
     * Each of these fields is null until the binding runs and is null again after unbind.
     */
    @BindView(R.id.more_coin)
    Button more_coin;

    public RotateView(Activity activity){
        super(activity);
    }
}
