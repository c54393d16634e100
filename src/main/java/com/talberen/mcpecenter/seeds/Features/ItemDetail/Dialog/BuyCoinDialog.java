/*
 * Shows a dialog with three buttons, and each button starts an in-app purchase of a different
 * product id through the billing service. The constructor asks the application's component to
 * inject that service before the dialog is created. onCreate inflates the layout, binds the
 * buttons and then attaches their handlers, so the buttons only respond after show() has run
 * onCreate.
 */
package com.talberen.mcpecenter.seeds.Features.ItemDetail.Dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talberen.mcpecenter.seeds.DependencyInjection.MineCraftApp;
import com.talberen.mcpecenter.seeds.R;
import com.talberen.mcpecenter.seeds.Service.Interface.IInAppBillingService;

import javax.inject.Inject;

public class BuyCoinDialog extends Dialog {
    /**
     * Filled in by BuyCoinDialog_MembersInjector from the constructor.
     */
    @Inject
    IInAppBillingService inAppBillingService;

    @BindView(R.id.buy_099)
    Button btn_099;

    @BindView(R.id.buy_199)
    Button btn_199;

    @BindView(R.id.buy_299)
    Button btn_299;

    /**
     * Host activity, used to get the billing processor and to launch the purchase flow; it also
     * supplies the application whose component performs the injection.
     */
    Activity activity;

    public BuyCoinDialog(Context context, Activity activity) {
        super(context);
        this.activity = activity;
        ((MineCraftApp) activity.getApplication()).getGeneralComponent().Inject(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_buy_coin);
        // Binding must follow setContentView so the button ids exist in the inflated layout;
        // OnClickBinding comes after because it dereferences the bound fields.
        ButterKnife.bind(this);

        this.OnClickBinding();
    }

    public void OnClickBinding() {
        btn_099.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each click asks the service for a processor tied to the activity and then starts
                // the purchase of the named product id.
                inAppBillingService.getBillingProcessor(activity).purchase(activity, "coinpack1");
            }
        });

        btn_199.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                inAppBillingService.getBillingProcessor(activity).purchase(activity, "coinpack2");
            }
        });

        btn_299.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                inAppBillingService.getBillingProcessor(activity).purchase(activity, "coinpack3");
            }
        });
    }
}
