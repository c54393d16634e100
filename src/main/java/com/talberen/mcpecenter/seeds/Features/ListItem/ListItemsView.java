/*
 * Wraps a root view in ViewPattern and adds no fields or behavior.
 */
package com.talberen.mcpecenter.seeds.Features.ListItem;

import android.view.View;

import co.pamobile.pacore.View.ViewPattern;

public class ListItemsView extends ViewPattern {


    public ListItemsView(View view) {
        super(view);
    }
}
