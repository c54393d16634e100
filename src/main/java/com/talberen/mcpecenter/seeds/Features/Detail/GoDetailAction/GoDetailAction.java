/*
 * Sets the item as a plain field on a new detail fragment, then swaps that fragment into the
 * content container in one committed transaction.
 */
package com.talberen.mcpecenter.seeds.Features.Detail.GoDetailAction;

import android.app.Activity;

import androidx.fragment.app.FragmentActivity;

import com.talberen.mcpecenter.seeds.Features.ItemDetail.FragmentItemDetail;
import com.talberen.mcpecenter.seeds.Network.Models.Item;
import com.talberen.mcpecenter.seeds.R;

/**
 * Opens FragmentItemDetail for the item in the activity's R.id.content, on the back stack.
 */
public class GoDetailAction {
    /**
     * The activity must be a FragmentActivity, or the cast throws ClassCastException;
     * addToBackStack(null) lets Back return to the calling screen.
     */
    public void goDetail(Activity activity, Item item) {
        FragmentItemDetail fragment = new FragmentItemDetail();
        // Set before commit, so the item is in place when the fragment builds its view.
        fragment.currentItem = item;
        ((FragmentActivity) activity).getSupportFragmentManager().beginTransaction()
                .replace(R.id.content, fragment).addToBackStack(null).commit();
    }
}
