/*
 * Lets the signed-in user unlock a paid item with coins. onCreate inflates the layout, binds the
 * views and fetches the user's coin count; when that count is below the item's price it starts a
 * coin pack purchase at once, and it shows both numbers. Pressing unlock sends a buy request for
 * the item. The JSON reply decides what follows: code 216 opens GetCoinDialog, while code 200
 * closes this dialog, shows a thank-you alert and posts "Buy Success" on the default EventBus.
 * Both requests use the Firebase user id from the authentication service, whose listener is
 * removed when the dialog leaves the window.
 */
package com.talberen.mcpecenter.seeds.Features.ItemDetail.Dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import co.pamobile.pacore.Listener.NetworkAsyncListener;
import co.pamobile.pacore.Utilities.JsonConvert;

import com.talberen.mcpecenter.seeds.Network.Models.Item;
import com.talberen.mcpecenter.seeds.Network.Models.Response;
import com.talberen.mcpecenter.seeds.Network.Models.UserInfo;
import com.talberen.mcpecenter.seeds.R;
import com.talberen.mcpecenter.seeds.Service.Interface.IAuthenticationService;
import com.talberen.mcpecenter.seeds.Service.Interface.IInAppBillingService;
import com.talberen.mcpecenter.seeds.Service.Interface.IItemService;
import com.talberen.mcpecenter.seeds.Service.Interface.IUserService;
import com.talberen.mcpecenter.seeds.Utils.Utils;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

/**
 * Nothing in this class performs injection, so the four service fields must be injected before the
 * dialog is shown; onCreate uses them straight away.
 */
public class PremiumDialog extends AlertDialog {
    @Inject
    IUserService userService;

    @Inject
    IAuthenticationService authenticationService;

    @Inject
    IItemService itemService;

    @Inject
    IInAppBillingService inAppBillingService;

    @BindView(R.id.txtMyCoin)
    TextView txtMyCoin;

    @BindView(R.id.txtPrice)
    TextView txtPrice;

    @BindView(R.id.btnUnlock)
    Button btnUnlock;

    Activity activity;
    /**
     * The item being unlocked; its price is compared with the user's coins and the item is sent to
     * BuyItem.
     */
    Item currentItem;

    public PremiumDialog(Activity activity,  Item item) {
        super(activity);
        this.activity = activity;
        this.currentItem = item;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.layout_unlock_premium);
        ButterKnife.bind(this);

        this.getUserCoin();

        btnUnlock.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only a success reply is acted on; the error callback does nothing.
                itemService.BuyItem(activity, authenticationService.getFireBaseUser().getUid(), currentItem, new NetworkAsyncListener() {
                    @Override
                    public void OnSuccess(String response) {
                        buyItemSuccess(response);
                    }

                    @Override
                    public void OnError(String response) {
                    }
                });
            }
        });
    }

    public void getUserCoin() {
        userService.GetUserInfo(activity, authenticationService.getFireBaseUser().getUid(), new NetworkAsyncListener() {
            @Override
            public void OnSuccess(String response) {
                // The reply is parsed as a JSON array of UserInfo, and only the first entry is
                // used.
                UserInfo[] data = JsonConvert.getArray(response, UserInfo[].class);


                if (data.length > 0) {
                    // The coin count arrives as a string and is parsed with Integer.valueOf. For
                    // example, "30" coins against a price of 50 starts the coinpack1 purchase,
                    // while "50" against 50 does not, because the test is strictly less than.
                    if (Integer.valueOf(data[0].getUserCoin()) < currentItem.getPrice()) {
                        inAppBillingService.getBillingProcessor(activity).purchase(activity, "coinpack1");
                    }

                    txtMyCoin.setText(data[0].getUserCoin());
                    txtPrice.setText(String.valueOf(currentItem.getPrice()));
                } else {
                    Utils.showMessage(activity, "Error getting user information !!");
                }
            }

            @Override
            public void OnError(String response) {

            }
        });
    }

    private void buyItemSuccess(String response) {
        // The first entry of the reply gives both the toast text and the response code that
        // chooses the next step; any other code only shows the toast.
        Response[] data = JsonConvert.getArray(response, Response[].class);
        Toast.makeText(getContext(), data[0].getMeaning(), Toast.LENGTH_SHORT).show();

        if (data[0].getResponseCode() == 216) {
            new GetCoinDialog(getContext(), activity).show();
        } else if (data[0].getResponseCode() == 200) {
            // This dialog is dismissed first, and the success alert is built on the activity, so
            // the alert stays visible after this dialog has closed.
            this.dismiss();
            AlertDialog.Builder builder = new AlertDialog.Builder(activity);
            builder.setCancelable(true);
            builder.setTitle(R.string.thank_you);
            builder.setMessage(R.string.unlock_item_successfully);
            builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
            AlertDialog alert11 = builder.create();
            alert11.show();

            // Subscribers on the default bus that accept String events receive this exact text.
            EventBus.getDefault().post("Buy Success");
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Listener removal is tied to leaving the window, so it runs whether the dialog closed
        // after a purchase or for any other reason.
        authenticationService.removeListener();
    }
}
