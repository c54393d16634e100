/*
 * Declares install actions for six kinds of content. Each takes the Activity that runs it and the
 * content model as an untyped Object, so checking the model's type falls to the implementation.
 */
package com.talberen.mcpecenter.seeds.Service.Interface;

import android.app.Activity;

public interface IInstallService {
    void installMap(final Activity activity, Object mapModel);
    void installSeed(final Activity activity, Object seedsModel);
    void installSkin(final Activity activity, Object skinModel);
    void installAddon(final Activity activity, Object addonModel);
    void  installTexture(final Activity activity, Object textureModel);
    void installModPE(final Activity activity, Object modPEModel);
}
