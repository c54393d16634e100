/*
 * Builds a FragmentListItem set up either by type id and load type or by a ready array of items,
 * then shows it through show. The two-argument goListItem uses LOAD_TYPE.ALL. show replaces
 * whatever R.id.content holds and adds the change to the back stack, so Back returns to the
 * previous fragment.
 */
package com.talberen.mcpecenter.seeds.Service.Implement;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.talberen.mcpecenter.seeds.Features.ListItem.FragmentListItem;
import com.talberen.mcpecenter.seeds.Model.LOAD_TYPE;
import com.talberen.mcpecenter.seeds.Network.Models.Item;
import com.talberen.mcpecenter.seeds.R;
import com.talberen.mcpecenter.seeds.Service.Interface.IGoListItemService;

/**
 * Opens FragmentListItem in the activity's R.id.content, on the back stack.
 */
public class GoListItemService implements IGoListItemService {
    @Override
    public void goListItem(Context context, int id_type) {
        goListItem(context, id_type, LOAD_TYPE.ALL);
    }

    @Override
    public void goListItem(Context context, int id_type, LOAD_TYPE load_type) {
        FragmentListItem fragment = new FragmentListItem();
        fragment.setItemType(id_type);
        fragment.setLoad_type(load_type);
        show(context, fragment);
    }

    @Override
    public void goListItems(Context context, Item[] items) {
        FragmentListItem fragment = new FragmentListItem();
        fragment.setTotalItems(items);
        show(context, fragment);
    }

    /**
     * Package-visible so GoNewsDetailService can reuse it; the cast fails for a context that is
     * not a FragmentActivity.
     */
    static void show(Context context, Fragment fragment) {
        ((FragmentActivity) context).getSupportFragmentManager().beginTransaction()
                .replace(R.id.content, fragment).addToBackStack(null).commit();
    }
}
