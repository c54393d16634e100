/*
 * Every install request becomes one run of Install: each method casts its model argument to Item
 * and calls beginInstallation on a new Install built with the activity. All six methods share this
 * one path, so which method a caller picks does not change what happens.
 */
package com.talberen.mcpecenter.seeds.Service.Implement;

import android.app.Activity;

import com.talberen.mcpecenter.seeds.ImportItem.Install;
import com.talberen.mcpecenter.seeds.Network.Models.Item;
import com.talberen.mcpecenter.seeds.Service.Interface.IInstallService;

/**
 * Every kind goes through Install, which picks the import by the item's type.
 */
public class InstallService implements IInstallService {
    @Override
    public void installMap(Activity activity, Object mapModel) {
        // The cast comes first, so a model that is not an Item throws ClassCastException before
        // any installation begins.
        new Install(activity, (Item) mapModel).beginInstallation();
    }

    @Override
    public void installSeed(Activity activity, Object seedsModel) {
        new Install(activity, (Item) seedsModel).beginInstallation();
    }

    @Override
    public void installSkin(Activity activity, Object skinModel) {
        new Install(activity, (Item) skinModel).beginInstallation();
    }

    @Override
    public void installAddon(Activity activity, Object addonModel) {
        new Install(activity, (Item) addonModel).beginInstallation();
    }

    @Override
    public void installTexture(Activity activity, Object textureModel) {
        new Install(activity, (Item) textureModel).beginInstallation();
    }

    @Override
    public void installModPE(Activity activity, Object modPEModel) {
        new Install(activity, (Item) modPEModel).beginInstallation();
    }
}
