/*
 * Implements GeneralComponent by wiring GeneralModule's service factories into one member injector
 * per target type. The builder supplies a module, or a default one, and the constructor runs
 * initialize once. That step wraps each needed module factory in a caching DoubleCheck provider
 * and hands those providers to the injectors for the activities, fragments, adapters, dialogs,
 * task and services that need them. Each Inject overload then forwards its argument to the
 * matching injector, which fills that object's injected fields. The same provider objects are
 * shared by all injectors, so every target injected by one component sees the same service
 * instances.
 */
package com.talberen.mcpecenter.seeds.DependencyInjection;

import com.talberen.mcpecenter.seeds.Features.Home.MainActivity;
import com.talberen.mcpecenter.seeds.Features.Home.MainActivity_MembersInjector;
import com.talberen.mcpecenter.seeds.Features.HomePage.Adapter.NewsPagerAdapter;
import com.talberen.mcpecenter.seeds.Features.HomePage.Adapter.NewsPagerAdapter_MembersInjector;
import com.talberen.mcpecenter.seeds.Features.HomePage.FragmentHome;
import com.talberen.mcpecenter.seeds.Features.HomePage.FragmentHome_MembersInjector;
import com.talberen.mcpecenter.seeds.Features.ItemDetail.Dialog.BuyCoinDialog;
import com.talberen.mcpecenter.seeds.Features.ItemDetail.Dialog.BuyCoinDialog_MembersInjector;
import com.talberen.mcpecenter.seeds.Features.ItemDetail.Dialog.PremiumDialog;
import com.talberen.mcpecenter.seeds.Features.ItemDetail.Dialog.PremiumDialog_MembersInjector;
import com.talberen.mcpecenter.seeds.Features.ItemDetail.FragmentItemDetail;
import com.talberen.mcpecenter.seeds.Features.ItemDetail.FragmentItemDetail_MembersInjector;
import com.talberen.mcpecenter.seeds.Features.ItemDetail.Tab.TabCommentFragment;
import com.talberen.mcpecenter.seeds.Features.ItemDetail.Tab.TabCommentFragment_MembersInjector;
import com.talberen.mcpecenter.seeds.Features.ItemDetail.Tab.TabInfoFragment;
import com.talberen.mcpecenter.seeds.Features.ItemDetail.Tab.TabInfoFragment_MembersInjector;
import com.talberen.mcpecenter.seeds.Features.ListItem.FragmentListItem;
import com.talberen.mcpecenter.seeds.Features.ListItem.FragmentListItem_MembersInjector;
import com.talberen.mcpecenter.seeds.Features.Login.LoginActivity;
import com.talberen.mcpecenter.seeds.Features.Login.LoginActivity_MembersInjector;
import com.talberen.mcpecenter.seeds.Features.Navigation.NavDrawerListAdapter;
import com.talberen.mcpecenter.seeds.Features.Navigation.NavDrawerListAdapter_MembersInjector;
import com.talberen.mcpecenter.seeds.Features.News.Comment.NewsCommentFragment;
import com.talberen.mcpecenter.seeds.Features.News.Comment.NewsCommentFragment_MembersInjector;
import com.talberen.mcpecenter.seeds.Features.News.NewsDetailFragment;
import com.talberen.mcpecenter.seeds.Features.News.NewsDetailFragment_MembersInjector;
import com.talberen.mcpecenter.seeds.Features.News.NewsFragment;
import com.talberen.mcpecenter.seeds.Features.News.NewsFragment_MembersInjector;
import com.talberen.mcpecenter.seeds.Features.Rotate.RotateActivity;
import com.talberen.mcpecenter.seeds.Features.Rotate.RotateActivity_MembersInjector;
import com.talberen.mcpecenter.seeds.Features.Search.SearchResultFragment;
import com.talberen.mcpecenter.seeds.Features.Search.SearchResultFragment_MembersInjector;
import com.talberen.mcpecenter.seeds.Process.NetworkAsyncTask;
import com.talberen.mcpecenter.seeds.Process.NetworkAsyncTask_MembersInjector;
import com.talberen.mcpecenter.seeds.Service.Implement.AuthenticationService;
import com.talberen.mcpecenter.seeds.Service.Implement.AuthenticationService_MembersInjector;
import com.talberen.mcpecenter.seeds.Service.Implement.BuyCoinService;
import com.talberen.mcpecenter.seeds.Service.Implement.BuyCoinService_MembersInjector;
import com.talberen.mcpecenter.seeds.Service.Interface.IAuthenticationService;
import com.talberen.mcpecenter.seeds.Service.Interface.IBuyCoinService;
import com.talberen.mcpecenter.seeds.Service.Interface.IGoListItemService;
import com.talberen.mcpecenter.seeds.Service.Interface.IGoNewsDetailService;
import com.talberen.mcpecenter.seeds.Service.Interface.IInAppBillingService;
import com.talberen.mcpecenter.seeds.Service.Interface.IItemService;
import com.talberen.mcpecenter.seeds.Service.Interface.IUserService;
import com.talberen.mcpecenter.seeds.Service.Interface.IVolleyService;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerGeneralComponent implements GeneralComponent {
  /**
   * Provider fields hold DoubleCheck-wrapped factories, so each yields one cached instance per
   * component. They are assigned only in initialize and read by the injectors built there.
   */
  private Provider<IInAppBillingService> provideInAppBillingProvider;

  private Provider<IVolleyService> provideVolleyServiceProvider;

  private Provider<IBuyCoinService> buyCoinServiceProvider;

  /**
   * Each MembersInjector field serves exactly one Inject overload and keeps the provider objects
   * it was given when initialize created it.
   */
  private MembersInjector<MainActivity> mainActivityMembersInjector;

  private Provider<IAuthenticationService> provideAuthenticationServiceProvider;

  private MembersInjector<LoginActivity> loginActivityMembersInjector;

  private Provider<IGoListItemService> goListItemServiceProvider;

  private MembersInjector<FragmentHome> fragmentHomeMembersInjector;

  private MembersInjector<FragmentListItem> fragmentListItemMembersInjector;

  private Provider<IGoNewsDetailService> goNewsDetailServiceProvider;

  private MembersInjector<NewsFragment> newsFragmentMembersInjector;

  private MembersInjector<NewsDetailFragment> newsDetailFragmentMembersInjector;

  private MembersInjector<NewsCommentFragment> newsCommentFragmentMembersInjector;

  private MembersInjector<SearchResultFragment> searchResultFragmentMembersInjector;

  private MembersInjector<NewsPagerAdapter> newsPagerAdapterMembersInjector;

  private MembersInjector<RotateActivity> rotateActivityMembersInjector;

  private MembersInjector<AuthenticationService> authenticationServiceMembersInjector;

  private MembersInjector<BuyCoinService> buyCoinServiceMembersInjector;

  private Provider<IItemService> provideItemServiceProvider;

  private MembersInjector<TabInfoFragment> tabInfoFragmentMembersInjector;

  private MembersInjector<TabCommentFragment> tabCommentFragmentMembersInjector;

  private MembersInjector<FragmentItemDetail> fragmentItemDetailMembersInjector;

  private Provider<IUserService> provideUserServiceProvider;

  private MembersInjector<PremiumDialog> premiumDialogMembersInjector;

  private MembersInjector<NetworkAsyncTask> networkAsyncTaskMembersInjector;

  private MembersInjector<BuyCoinDialog> buyCoinDialogMembersInjector;

  private MembersInjector<NavDrawerListAdapter> navDrawerListAdapterMembersInjector;

  /**
   * Private so that components are made only through Builder.build; every field is filled here,
   * before any Inject call can reach it.
   */
  private DaggerGeneralComponent(Builder builder) {
    initialize(builder);
  }

  /**
   * Returns a fresh Builder; call generalModule before build to use a specific module, otherwise
   * build makes a default GeneralModule.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Shorthand for builder().build(). Each call yields a new component with its own module and its
   * own cached services, so two components never share these singleton instances.
   */
  public static GeneralComponent create() {
    return new Builder().build();
  }

  /**
   * Order matters here: each injector's create call receives the provider fields as they stand at
   * that moment, so every provider must be assigned above the first injector that takes it, or
   * that injector would hold null.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // On the first get(), DoubleCheck calls the factory, which calls module.provideInAppBilling();
    // every later get() returns that same object instead of calling the module again.
    this.provideInAppBillingProvider =
        DoubleCheck.provider(GeneralModule_ProvideInAppBillingFactory.create(builder.generalModule));

    this.provideVolleyServiceProvider =
        DoubleCheck.provider(GeneralModule_ProvideVolleyServiceFactory.create(builder.generalModule));

    this.buyCoinServiceProvider =
        DoubleCheck.provider(GeneralModule_BuyCoinServiceFactory.create(builder.generalModule));

    // Uses the billing, volley and buy coin providers, all assigned on the lines just above.
    this.mainActivityMembersInjector =
        MainActivity_MembersInjector.create(
            provideInAppBillingProvider, provideVolleyServiceProvider, buyCoinServiceProvider);

    // Assigned after the main activity injector, which does not take it, but before the login,
    // comment, rotate, tab info, premium and nav drawer injectors that do.
    this.provideAuthenticationServiceProvider =
        DoubleCheck.provider(
            GeneralModule_ProvideAuthenticationServiceFactory.create(builder.generalModule));

    this.loginActivityMembersInjector = LoginActivity_MembersInjector.create(provideAuthenticationServiceProvider);

    this.goListItemServiceProvider =
        DoubleCheck.provider(GeneralModule_GoListItemServiceFactory.create(builder.generalModule));

    this.fragmentHomeMembersInjector =
        FragmentHome_MembersInjector.create(provideVolleyServiceProvider, goListItemServiceProvider);

    this.fragmentListItemMembersInjector =
        FragmentListItem_MembersInjector.create(provideVolleyServiceProvider);

    this.goNewsDetailServiceProvider =
        DoubleCheck.provider(GeneralModule_GoNewsDetailServiceFactory.create(builder.generalModule));

    this.newsFragmentMembersInjector =
        NewsFragment_MembersInjector.create(provideVolleyServiceProvider, goNewsDetailServiceProvider);

    this.newsDetailFragmentMembersInjector =
        NewsDetailFragment_MembersInjector.create(provideVolleyServiceProvider);

    this.newsCommentFragmentMembersInjector =
        NewsCommentFragment_MembersInjector.create(
            provideVolleyServiceProvider, provideAuthenticationServiceProvider);

    this.searchResultFragmentMembersInjector =
        SearchResultFragment_MembersInjector.create(provideVolleyServiceProvider);

    this.newsPagerAdapterMembersInjector =
        NewsPagerAdapter_MembersInjector.create(goNewsDetailServiceProvider);

    // Takes four providers, all assigned earlier in this method; the argument order follows the
    // create signature of RotateActivity_MembersInjector.
    this.rotateActivityMembersInjector =
        RotateActivity_MembersInjector.create(
            provideAuthenticationServiceProvider,
            provideVolleyServiceProvider,
            buyCoinServiceProvider,
            provideInAppBillingProvider);

    // AuthenticationService is itself an injection target here and receives only the volley
    // provider.
    this.authenticationServiceMembersInjector =
        AuthenticationService_MembersInjector.create(provideVolleyServiceProvider);

    this.buyCoinServiceMembersInjector =
        BuyCoinService_MembersInjector.create(
            provideVolleyServiceProvider, provideInAppBillingProvider);

    // Set before the tab info, tab comment, item detail and premium dialog injectors, the only
    // four that take it.
    this.provideItemServiceProvider =
        DoubleCheck.provider(GeneralModule_ProvideItemServiceFactory.create(builder.generalModule));

    this.tabInfoFragmentMembersInjector =
        TabInfoFragment_MembersInjector.create(
            provideItemServiceProvider,
            goListItemServiceProvider,
            provideAuthenticationServiceProvider);

    this.tabCommentFragmentMembersInjector =
        TabCommentFragment_MembersInjector.create(provideItemServiceProvider);

    this.fragmentItemDetailMembersInjector =
        FragmentItemDetail_MembersInjector.create(
            provideItemServiceProvider, provideInAppBillingProvider);

    // The user service provider is passed only to the premium dialog injector.
    this.provideUserServiceProvider =
        DoubleCheck.provider(GeneralModule_ProvideUserServiceFactory.create(builder.generalModule));

    this.premiumDialogMembersInjector =
        PremiumDialog_MembersInjector.create(
            provideUserServiceProvider,
            provideAuthenticationServiceProvider,
            provideItemServiceProvider,
            provideInAppBillingProvider);

    this.networkAsyncTaskMembersInjector =
        NetworkAsyncTask_MembersInjector.create(provideVolleyServiceProvider);

    this.buyCoinDialogMembersInjector =
        BuyCoinDialog_MembersInjector.create(provideInAppBillingProvider);

    this.navDrawerListAdapterMembersInjector =
        NavDrawerListAdapter_MembersInjector.create(provideAuthenticationServiceProvider);
  }

  /**
   * The overload is chosen by the argument's static type, so a subclass passed here gets only the
   * fields the MainActivity injector knows about.
   */
  @Override
  public void Inject(MainActivity app) {
    mainActivityMembersInjector.injectMembers(app);
  }

  @Override
  public void Inject(LoginActivity app) {
    loginActivityMembersInjector.injectMembers(app);
  }

  @Override
  public void Inject(FragmentHome fragmentHome) {
    fragmentHomeMembersInjector.injectMembers(fragmentHome);
  }

  @Override
  public void Inject(FragmentListItem listItemFragment) {
    fragmentListItemMembersInjector.injectMembers(listItemFragment);
  }

  @Override
  public void Inject(NewsFragment newsFragment) {
    newsFragmentMembersInjector.injectMembers(newsFragment);
  }

  @Override
  public void Inject(NewsDetailFragment newsDetailFragment) {
    newsDetailFragmentMembersInjector.injectMembers(newsDetailFragment);
  }

  @Override
  public void Inject(NewsCommentFragment newsCommentFragment) {
    newsCommentFragmentMembersInjector.injectMembers(newsCommentFragment);
  }

  @Override
  public void Inject(SearchResultFragment searchResultFragment) {
    searchResultFragmentMembersInjector.injectMembers(searchResultFragment);
  }

  @Override
  public void Inject(NewsPagerAdapter newsPagerAdapter) {
    newsPagerAdapterMembersInjector.injectMembers(newsPagerAdapter);
  }

  @Override
  public void Inject(RotateActivity app) {
    rotateActivityMembersInjector.injectMembers(app);
  }

  /**
   * Fills the fields of the instance passed in; the volley service it receives is the same cached
   * object shared with every other target of this component.
   */
  @Override
  public void Inject(AuthenticationService authenticationService) {
    authenticationServiceMembersInjector.injectMembers(authenticationService);
  }

  @Override
  public void Inject(BuyCoinService buyCoinService) {
    buyCoinServiceMembersInjector.injectMembers(buyCoinService);
  }

  @Override
  public void Inject(TabInfoFragment tabInfoFragment) {
    tabInfoFragmentMembersInjector.injectMembers(tabInfoFragment);
  }

  @Override
  public void Inject(TabCommentFragment tabCommentFragment) {
    tabCommentFragmentMembersInjector.injectMembers(tabCommentFragment);
  }

  @Override
  public void Inject(FragmentItemDetail itemDetailFragment) {
    fragmentItemDetailMembersInjector.injectMembers(itemDetailFragment);
  }

  @Override
  public void Inject(PremiumDialog premiumDialog) {
    premiumDialogMembersInjector.injectMembers(premiumDialog);
  }

  @Override
  public void Inject(NetworkAsyncTask networkAsyncTask) {
    networkAsyncTaskMembersInjector.injectMembers(networkAsyncTask);
  }

  @Override
  public void Inject(BuyCoinDialog buyCoinDialog) {
    buyCoinDialogMembersInjector.injectMembers(buyCoinDialog);
  }

  @Override
  public void Inject(NavDrawerListAdapter navDrawerListAdapter) {
    navDrawerListAdapterMembersInjector.injectMembers(navDrawerListAdapter);
  }

  /**
   * Collects an optional GeneralModule until build creates the component.
   */
  public static final class Builder {
    private GeneralModule generalModule;

    private Builder() {}

    public GeneralComponent build() {
      // Falls back to a default module, so create() and builder().build() work with no
      // configuration.
      if (generalModule == null) {
        this.generalModule = new GeneralModule();
      }
      // The constructor reads generalModule only during this call, so calling generalModule on the
      // builder afterwards does not affect a component already built.
      return new DaggerGeneralComponent(this);
    }

    public Builder generalModule(GeneralModule generalModule) {
      // Rejects null with a NullPointerException, so the default in build applies only when this
      // method was never called.
      this.generalModule = Preconditions.checkNotNull(generalModule);
      return this;
    }
  }
}
