/*
 * Offers three coin packs in a dialog and reports a finished purchase to the backend.
 * ShowBuyCoinDialog injects the volley and billing services, builds the dialog and starts a
 * billing purchase with the tapped button's product id. BuyCoinPackage posts the caller's params.
 * On a reply, it removes the matching order from the purchase list stored under "PurchaseData" and
 * closes the dialog. The context given to init and ShowBuyCoinDialog must be an Activity, because
 * both cast it.
 */
package com.talberen.mcpecenter.seeds.Service.Implement;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.AlertDialog;

import co.pamobile.pacore.Process.ProgressAsyncTask;
import co.pamobile.pacore.Utilities.JsonConvert;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.request.StringRequest;
import com.google.gson.Gson;
import com.talberen.mcpecenter.seeds.DependencyInjection.MineCraftApp;
import com.talberen.mcpecenter.seeds.Network.Models.Response;
import com.talberen.mcpecenter.seeds.R;
import com.talberen.mcpecenter.seeds.Service.Interface.IBuyCoinService;
import com.talberen.mcpecenter.seeds.Service.Interface.IInAppBillingService;
import com.talberen.mcpecenter.seeds.Service.Interface.IVolleyService;
import com.talberen.mcpecenter.seeds.Utils.SharedPreference;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import org.json.JSONException;
import org.json.JSONObject;

public class BuyCoinService implements IBuyCoinService {

    /**
     * Kept so the reply handler in BuyCoinPackage can close the dialog opened by
     * ShowBuyCoinDialog. It stays null if the dialog was never shown, which is why that handler
     * checks for null.
     */
    AlertDialog alertDialog;
    @Inject
    IVolleyService volleyService;
    @Inject
    IInAppBillingService inAppBillingService;
    private Context mContext;

    public BuyCoinService() {
    }

    /**
     * Injects without showing anything, so BuyCoinPackage can be used by a caller that never opens
     * the dialog.
     */
    @Override
    public void init(Context context) {
        MineCraftApp mineCraftApp = (MineCraftApp) ((Activity) context).getApplication();
        mineCraftApp.getGeneralComponent().Inject(this);
    }

    @Override
    public void ShowBuyCoinDialog(Context context) {
        mContext = context;
        MineCraftApp mineCraftApp = (MineCraftApp) ((Activity) context).getApplication();
        // Injects again on each show, replacing whatever init set.
        mineCraftApp.getGeneralComponent().Inject(this);
        alertDialog = new AlertDialog.Builder(context).create();

        View buyCoinLayout = View.inflate(context, R.layout.layout_buy_coin, null);
        // The three buttons differ only in the product id passed to purchase: buy_099 buys
        // coinpack1, buy_199 buys coinpack2 and buy_299 buys coinpack3.
        Button btBuy109 = (Button) buyCoinLayout.findViewById(R.id.buy_099);
        btBuy109.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The purchase result is not handled in this class. Reporting a purchase to the
                // server happens only through BuyCoinPackage.
                inAppBillingService.getBillingProcessor(context).
                        purchase((Activity) context, "coinpack1");
            }
        });
        Button btBuy199 = (Button) buyCoinLayout.findViewById(R.id.buy_199);
        btBuy199.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                inAppBillingService.getBillingProcessor(context).
                        purchase((Activity) context, "coinpack2");
            }
        });
        Button btBuy299 = (Button) buyCoinLayout.findViewById(R.id.buy_299);
        btBuy299.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                inAppBillingService.getBillingProcessor(context).
                        purchase((Activity) context, "coinpack3");
            }
        });
        alertDialog.setView(buyCoinLayout);
        alertDialog.show();
    }

    @Override
    public void BuyCoinPackage(Context context, final Map<String, String> params) {
        new ProgressAsyncTask(context) {
            @Override
            public void onDoing() {
                RequestQueue queue = volleyService.getRequestQueue(context);
                StringRequest buyCoin = new StringRequest(Request.Method.POST, "https://app-backend.example/mine-craft-sv/index.php/general/buy_coin_package",
                        response -> {
                            Response[] responseList = JsonConvert.getArray(response, Response[].class);
                            // The code is logged for every reply, but 303 only changes the log
                            // line. Pruning and closing the dialog happen whatever code comes
                            // back.
                            Log.e("BuyCoin", String.valueOf(responseList[0].getResponseCode()));
                            if (responseList[0].getResponseCode() == 303)
                                Log.e("BuyCoin", "BuyCoin Success");
                            List<String> purchases = new ArrayList<>();
                            SharedPreference preference = new SharedPreference(context);
                            // Stored as a Gson-encoded array of purchase JSON strings. Each
                            // element is parsed to read its orderId.
                            if (preference.settings.contains("PurchaseData")) {
                                String jsonPurchases = preference.settings.getString("PurchaseData", null);
                                purchases.addAll(Arrays.asList(new Gson().fromJson(jsonPurchases, String[].class)));
                                // Drop the stored purchase whose order has now been credited
                                for (int i = 0; i < purchases.size(); i++) {
                                    try {
                                        JSONObject jsonObject = new JSONObject(purchases.get(i));
                                        // optString avoids an exception when an entry has no
                                        // orderId.
                                        String orderId = jsonObject.optString("orderId");
                                        if (params.get("order_id").equals(orderId)) {
                                            purchases.remove(purchases.get(i));
                                            // The whole list is rewritten on each match. For
                                            // example, with stored orders A, B and C and order_id
                                            // B, the saved list becomes A, C.
                                            preference.editor.putString("PurchaseData", preference.gson.toJson(purchases));
                                            preference.editor.apply();
                                        }
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }
                                }
                            }
                            // Skipped on a network error, where only "Error" is printed and the
                            // dialog stays open.
                            if (alertDialog != null)
                                alertDialog.dismiss();
                        }, error -> System.out.println("Error")
                ) {
                    @Override
                    protected Map<String, String> getParams() {
                        // Sends the caller's map unchanged as the form body.
                        return params;
                    }
                };
                buyCoin.setShouldCache(false);
                queue.add(buyCoin);
            }

            @Override
            public void onTaskComplete(Void result) {

            }
        }.execute();
    }
}
