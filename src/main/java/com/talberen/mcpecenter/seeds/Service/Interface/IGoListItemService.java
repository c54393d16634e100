/*
 * Declares opening item lists, either by a numeric type id (optionally with a LOAD_TYPE) or from
 * an array of items given directly.
 */
package com.talberen.mcpecenter.seeds.Service.Interface;

import android.content.Context;

import com.talberen.mcpecenter.seeds.Model.LOAD_TYPE;
import com.talberen.mcpecenter.seeds.Network.Models.Item;

public interface IGoListItemService {
    void goListItem(Context context, int id_type);
    void goListItem(Context context, int id_type, LOAD_TYPE load_type);
    void goListItems(Context context, Item[] items);
}
