/*
 * Reads the shared Storage entry under CURRENT_ITEM and casts it to Item. It passes that Item and
 * the context, cast to Activity, to GoDetailAction. The item must be stored beforehand; with
 * nothing stored, null is passed on.
 */
package com.talberen.mcpecenter.seeds.Service.Implement;

import android.app.Activity;
import android.content.Context;

import com.talberen.mcpecenter.seeds.Features.Detail.GoDetailAction.GoDetailAction;
import com.talberen.mcpecenter.seeds.Features.Storage.Storage;
import com.talberen.mcpecenter.seeds.Features.Storage.StorageConstant;
import com.talberen.mcpecenter.seeds.Network.Models.Item;
import com.talberen.mcpecenter.seeds.Service.Interface.IGoDetailService;

/**
 * Opens the detail of the item last stored under CURRENT_ITEM.
 */
public class GoItemDetail implements IGoDetailService {
    @Override
    public void goDetailItem(Context context) {
        new GoDetailAction().goDetail((Activity) context, (Item) Storage.getInstance().getValue(StorageConstant.CURRENT_ITEM));
    }
}
