package com.talberen.mcpecenter.seeds.Service.Implement;

import android.content.Context;

import com.anjlab.android.iab.v3.BillingProcessor;
import com.talberen.mcpecenter.seeds.Service.Interface.IInAppBillingService;

/**
 * The app's one BillingProcessor, made on the first call; its handler is that caller, the activity
 * implementing IBillingHandler (MainActivity).
 */
public class InAppPurchaseService implements IInAppBillingService {
    /**
     * Licence key of the store listing. Left blank: no key is made here.
     */
    public static String LICENSE_KEY = "";
    private BillingProcessor billingProcessor;

    @Override
    public BillingProcessor getBillingProcessor(Context context) {
        if (billingProcessor == null) {
            billingProcessor = new BillingProcessor(context, LICENSE_KEY, (BillingProcessor.IBillingHandler) context);
        }
        return billingProcessor;
    }
}
