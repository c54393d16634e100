/*
 * Declares fetching a user's info by id, with the result delivered through a NetworkAsyncListener
 * rather than returned.
 */
package com.talberen.mcpecenter.seeds.Service.Interface;

import android.app.Activity;

import co.pamobile.pacore.Listener.NetworkAsyncListener;

public interface IUserService {
    void GetUserInfo(Activity activity, String UserID, NetworkAsyncListener networkAsyncListener);
}
