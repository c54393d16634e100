/*
 * Supplies a BillingProcessor from the in-app billing library for a given Context.
 */
package com.talberen.mcpecenter.seeds.Service.Interface;

import android.content.Context;

import com.anjlab.android.iab.v3.BillingProcessor;

public interface IInAppBillingService {
    BillingProcessor getBillingProcessor(Context context);
}
