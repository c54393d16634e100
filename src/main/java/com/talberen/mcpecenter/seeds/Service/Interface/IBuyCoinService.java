/*
 * Declares coin buying: setup, a purchase dialog, and the purchase of one package described as a
 * string map.
 */
package com.talberen.mcpecenter.seeds.Service.Interface;

import android.content.Context;

import java.util.Map;

public interface IBuyCoinService {
    void init(Context context);
    void ShowBuyCoinDialog(Context context);
    void BuyCoinPackage(Context context, Map<String, String> BuyCoinPackage);
}
