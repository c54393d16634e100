/*
 * Declares opening an item's detail view from a given Context.
 */
package com.talberen.mcpecenter.seeds.Service.Interface;

import android.content.Context;

public interface IGoDetailService {
    void goDetailItem(Context context);
}
