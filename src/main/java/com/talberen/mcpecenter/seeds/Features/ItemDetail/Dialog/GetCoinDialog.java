/*
 * Offers three ways to get coins: opening RotateActivity, opening BuyCoinDialog to make a
 * purchase, or showing a fixed message that no reward ads are available. onCreate inflates the
 * layout and binds the views before it attaches the listeners, so the buttons are non-null when
 * their handlers are set. The activity given to the constructor is used both to start screens and
 * to build further dialogs.
 */
package com.talberen.mcpecenter.seeds.Features.ItemDetail.Dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talberen.mcpecenter.seeds.Features.Rotate.RotateActivity;
import com.talberen.mcpecenter.seeds.R;

public class GetCoinDialog extends Dialog {

    @BindView(R.id.btnGetMoreCoin)
    Button btnGetMoreCoin;

    @BindView(R.id.btnReward)
    Button btnReward;

    @BindView(R.id.btnBuyCoin)
    Button btnBuyCoin;

    /**
     * Used to start RotateActivity and to build the alert, and handed on to BuyCoinDialog, which
     * needs an Activity for injection and billing.
     */
    Activity activity;

    public GetCoinDialog(Context context, Activity activity) {
        super(context);
        this.activity = activity;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.layout_get_coin);
        ButterKnife.bind(this);

        btnReward.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(activity, RotateActivity.class);
                // The new screen is started from the stored activity, not from this dialog's
                // context; this dialog is not dismissed here.
                activity.startActivity(intent);
            }
        });

        btnBuyCoin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog's own context goes to the new dialog's superclass, while the activity
                // is passed along for injection and purchases.
                new BuyCoinDialog(getContext(), activity).show();
            }
        });

        btnGetMoreCoin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openDialog();
            }
        });
    }

    /**
     * The alert cannot be cancelled, so a back press or an outside tap does not close it; only the
     * CLOSE button dismisses it.
     */
    public void openDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setCancelable(false);
        builder.setMessage(R.string.no_reward_ads);
        builder.setPositiveButton("CLOSE", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.create().show();
    }
}
