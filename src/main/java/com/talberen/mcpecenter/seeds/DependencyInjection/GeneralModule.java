/*
 * Supplies the component's services by mapping each service interface to one concrete class built
 * with a no-argument constructor. Every provider method is marked @Singleton, so a component calls
 * each at most once and then reuses the result. The module keeps no state of its own; its
 * providers are reached through the factory classes, which call these methods.
 */
package com.talberen.mcpecenter.seeds.DependencyInjection;

import com.talberen.mcpecenter.seeds.ModelTest.Foo;
import com.talberen.mcpecenter.seeds.ModelTest.IFoo;
import com.talberen.mcpecenter.seeds.Service.Implement.AuthenticationService;
import com.talberen.mcpecenter.seeds.Service.Implement.BuyCoinService;
import com.talberen.mcpecenter.seeds.Service.Implement.GoListItemService;
import com.talberen.mcpecenter.seeds.Service.Implement.GoNewsDetailService;
import com.talberen.mcpecenter.seeds.Service.Implement.InAppPurchaseService;
import com.talberen.mcpecenter.seeds.Service.Implement.InstallService;
import com.talberen.mcpecenter.seeds.Service.Implement.ItemService;
import com.talberen.mcpecenter.seeds.Service.Implement.UserService;
import com.talberen.mcpecenter.seeds.Service.Implement.VolleyService;
import com.talberen.mcpecenter.seeds.Service.Interface.IAuthenticationService;
import com.talberen.mcpecenter.seeds.Service.Interface.IBuyCoinService;
import com.talberen.mcpecenter.seeds.Service.Interface.IGoListItemService;
import com.talberen.mcpecenter.seeds.Service.Interface.IGoNewsDetailService;
import com.talberen.mcpecenter.seeds.Service.Interface.IInAppBillingService;
import com.talberen.mcpecenter.seeds.Service.Interface.IInstallService;
import com.talberen.mcpecenter.seeds.Service.Interface.IItemService;
import com.talberen.mcpecenter.seeds.Service.Interface.IUserService;
import com.talberen.mcpecenter.seeds.Service.Interface.IVolleyService;

import dagger.Provides;

import javax.inject.Singleton;

/**
 * Instances are stateless, so build() can create a default one whenever the builder was given
 * none.
 */
@dagger.Module
public class GeneralModule {
    /**
     * Maps IFoo to Foo; like every method here, it returns a new object on each call, and reuse
     * comes only from the component's scope.
     */
    @Provides
    @Singleton
    IFoo provideIFoo() {
        return new Foo();
    }

    @Provides
    @Singleton
    IVolleyService provideVolleyService() {
        return new VolleyService();
    }

    @Provides
    @Singleton
    IAuthenticationService provideAuthenticationService() {
        return new AuthenticationService();
    }

    @Provides
    @Singleton
    IInstallService installService() {
        return new InstallService();
    }

    @Provides
    @Singleton
    IGoListItemService goListItemService() {
        return new GoListItemService();
    }

    @Provides
    @Singleton
    IGoNewsDetailService goNewsDetailService() {
        return new GoNewsDetailService();
    }

    @Provides
    @Singleton
    IBuyCoinService buyCoinService() {
        return new BuyCoinService();
    }

    @Provides
    @Singleton
    IItemService provideItemService() {
        return new ItemService();
    }

    @Provides
    @Singleton
    IUserService provideUserService() {
        return new UserService();
    }

    @Provides
    @Singleton
    IInAppBillingService provideInAppBilling() {
        return new InAppPurchaseService();
    }

}
