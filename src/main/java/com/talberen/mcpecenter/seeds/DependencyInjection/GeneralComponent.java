/*
 * Declares the injection entry points that DaggerGeneralComponent implements, with GeneralModule
 * as the only source of services. A caller obtains a component, then passes an activity, fragment,
 * adapter, dialog, task or service to the Inject overload for its type, and that object's injected
 * fields get filled from the module's singleton services.
 */
package com.talberen.mcpecenter.seeds.DependencyInjection;

import com.talberen.mcpecenter.seeds.Features.Home.MainActivity;
import com.talberen.mcpecenter.seeds.Features.HomePage.Adapter.NewsPagerAdapter;
import com.talberen.mcpecenter.seeds.Features.HomePage.FragmentHome;
import com.talberen.mcpecenter.seeds.Features.ItemDetail.Dialog.BuyCoinDialog;
import com.talberen.mcpecenter.seeds.Features.ItemDetail.Dialog.PremiumDialog;
import com.talberen.mcpecenter.seeds.Features.ItemDetail.FragmentItemDetail;
import com.talberen.mcpecenter.seeds.Features.ItemDetail.Tab.TabCommentFragment;
import com.talberen.mcpecenter.seeds.Features.ItemDetail.Tab.TabInfoFragment;
import com.talberen.mcpecenter.seeds.Features.ListItem.FragmentListItem;
import com.talberen.mcpecenter.seeds.Features.Login.LoginActivity;
import com.talberen.mcpecenter.seeds.Features.Navigation.NavDrawerListAdapter;
import com.talberen.mcpecenter.seeds.Features.News.Comment.NewsCommentFragment;
import com.talberen.mcpecenter.seeds.Features.News.NewsDetailFragment;
import com.talberen.mcpecenter.seeds.Features.News.NewsFragment;
import com.talberen.mcpecenter.seeds.Features.Rotate.RotateActivity;
import com.talberen.mcpecenter.seeds.Features.Search.SearchResultFragment;
import com.talberen.mcpecenter.seeds.Process.NetworkAsyncTask;
import com.talberen.mcpecenter.seeds.Service.Implement.AuthenticationService;
import com.talberen.mcpecenter.seeds.Service.Implement.BuyCoinService;

import dagger.Component;

import javax.inject.Singleton;

@Component(modules = {
        GeneralModule.class
})
@Singleton
public interface GeneralComponent {
    // Every overload returns nothing and fills fields of the argument in place; which one runs is
    // fixed at compile time by the argument's declared type.
    void Inject(MainActivity activity);
    void Inject(NewsPagerAdapter newsPagerAdapter);
    void Inject(LoginActivity activity);
    void Inject(FragmentHome fragmentHome);
    void Inject(FragmentListItem fragmentListItem);
    void Inject(NewsFragment newsFragment);
    void Inject(NewsDetailFragment newsDetailFragment);
    void Inject(NewsCommentFragment newsCommentFragment);
    void Inject(SearchResultFragment searchResultFragment);
    void Inject(RotateActivity activity);
    // Targets are not only screens: this task and the two service classes below also receive their
    // dependencies through this component.
    void Inject(NetworkAsyncTask networkAsyncTask);
    void Inject(AuthenticationService authenticationService);
    void Inject(BuyCoinService buyCoinService);
    void Inject(TabInfoFragment tabInfoFragment);
    void Inject(TabCommentFragment tabCommentFragment);
    void Inject(FragmentItemDetail itemDetailFragment);
    void Inject(PremiumDialog premiumDialog);
    void Inject(BuyCoinDialog buyCoinDialog);
    void Inject(NavDrawerListAdapter navDrawerListAdapter);
}
