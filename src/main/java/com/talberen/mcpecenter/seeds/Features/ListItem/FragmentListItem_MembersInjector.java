/*
 * Copies an IVolleyService from the provider into a FragmentListItem's volleyService field. create
 * builds an injector around one provider, and each injectMembers call asks the provider again, so
 * the provider decides whether instances repeat. A null fragment is refused with a
 * NullPointerException before the provider is called.
 */
package com.talberen.mcpecenter.seeds.Features.ListItem;

import com.talberen.mcpecenter.seeds.Service.Interface.IVolleyService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FragmentListItem_MembersInjector implements MembersInjector<FragmentListItem> {
    private final Provider<IVolleyService> volleyServiceProvider;

    public FragmentListItem_MembersInjector(Provider<IVolleyService> volleyServiceProvider) {
        this.volleyServiceProvider = volleyServiceProvider;
    }

    public static MembersInjector<FragmentListItem> create(
            Provider<IVolleyService> volleyServiceProvider) {
        return new FragmentListItem_MembersInjector(volleyServiceProvider);
    }

    @Override
    public void injectMembers(FragmentListItem instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.volleyService = volleyServiceProvider.get();
    }
}
