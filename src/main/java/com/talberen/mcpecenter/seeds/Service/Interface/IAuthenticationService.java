/*
 * Declares the sign-in contract around a Firebase user, with checks for login and premium status
 * and hooks that an Activity drives through its lifecycle and results.
 */
package com.talberen.mcpecenter.seeds.Service.Interface;

import android.app.Activity;
import android.content.Intent;

import com.google.firebase.auth.FirebaseUser;

public interface IAuthenticationService {
    boolean isLogin();

    boolean isPremium();

    FirebaseUser getFireBaseUser();

    void CheckAuthState(Activity activity);

    void LogOut();

    void removeListener();

    void onActivityResult(int requestCode, int resultCode, Intent data);
}
