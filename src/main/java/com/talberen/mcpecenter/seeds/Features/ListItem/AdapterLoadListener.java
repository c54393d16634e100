/*
 * Single no-argument callback; FragmentListItem registers an implementation with an empty body on
 * its adapter.
 */
package com.talberen.mcpecenter.seeds.Features.ListItem;

public interface AdapterLoadListener {
    void onLoadFinish();
}
