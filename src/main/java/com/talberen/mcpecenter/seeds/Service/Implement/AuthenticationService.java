/*
 * Signs users in through FirebaseUI with Google or Facebook, then registers them with the backend
 * and fetches their premium flag. CheckAuthState must run first: it stores the activity, injects
 * volleyService and installs an auth-state listener. That listener either opens the sign-in screen
 * or calls doLogin for an existing user. The hosting activity forwards its results to
 * onActivityResult, which also ends in doLogin. doLogin chains two POSTs, login and then premium
 * status, and updates this instance's flag, the static MainActivity flag and the app bus.
 */
package com.talberen.mcpecenter.seeds.Service.Implement;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import co.pamobile.pacore.Process.ProgressAsyncTask;
import co.pamobile.pacore.Utilities.JsonConvert;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.request.StringRequest;
import com.firebase.ui.auth.AuthUI;
import com.firebase.ui.auth.ErrorCodes;
import com.firebase.ui.auth.IdpResponse;
import com.google.firebase.auth.FacebookAuthProvider;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.auth.GoogleAuthProvider;
import com.talberen.mcpecenter.seeds.DependencyInjection.MineCraftApp;
import com.talberen.mcpecenter.seeds.Features.Home.MainActivity;
import com.talberen.mcpecenter.seeds.Features.Rotate.RotateActivity;
import com.talberen.mcpecenter.seeds.Model.Const;
import com.talberen.mcpecenter.seeds.Model.User;
import com.talberen.mcpecenter.seeds.Service.Interface.IAuthenticationService;
import com.talberen.mcpecenter.seeds.Service.Interface.IVolleyService;
import com.talberen.mcpecenter.seeds.Utils.SharedPreference;
import com.talberen.mcpecenter.seeds.Utils.Utils;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AuthenticationService implements IAuthenticationService {

    public static String TAG = "AuthenticationService";
    /**
     * Request codes for startActivityForResult that onActivityResult dispatches on. A different
     * code from the host activity falls into the error branch there.
     */
    private static final int RC_SIGN_IN = 1;
    private static final int RC_SIGN_OUT = 2;
    /**
     * Stays null until CheckAuthState or the injector sets it, and doLogin dereferences it.
     */
    @Inject
    IVolleyService volleyService;
    private FirebaseAuth mFirebaseAuth;
    /**
     * Kept so CheckAuthState can remove the previous listener before adding a new one. Without
     * that, repeated calls would stack listeners and each would trigger its own login.
     */
    private FirebaseAuth.AuthStateListener mAuthStateListener;
    private User user;
    /**
     * Set by CheckAuthState and read by LogOut, removeListener and every doLogin callback, so
     * calling those before CheckAuthState leaves it null.
     */
    private Activity activity;
    /**
     * Starts false and becomes true only when the premium-status reply says 1.
     */
    private boolean isPremium = false;

    /**
     * Only takes the FirebaseAuth singleton. Injection waits for CheckAuthState, because reaching
     * the application component needs an Activity.
     */
    public AuthenticationService() {
        mFirebaseAuth = FirebaseAuth.getInstance();
        user = new User();
    }

    @Override
    public void CheckAuthState(Activity activity) {
        this.activity = activity;
        MineCraftApp mineCraftApp = (MineCraftApp) activity.getApplication();
        // Injection goes through the application object, which is only reachable here through the
        // activity.
        mineCraftApp.getGeneralComponent().Inject(this);
        mFirebaseAuth.removeAuthStateListener(mAuthStateListener);
        // FirebaseAuth calls this when it is registered and on each sign-in or sign-out, so a user
        // who is already signed in goes straight to doLogin.
        mAuthStateListener = firebaseAuth -> {
            FirebaseUser user = firebaseAuth.getCurrentUser();
            if (user == null) {
                // SmartLock is off, so the provider picker is shown. The result returns through
                // the activity to onActivityResult under RC_SIGN_IN.
                activity.startActivityForResult(
                        AuthUI.getInstance()
                                .createSignInIntentBuilder()
                                .setIsSmartLockEnabled(false)
                                .setAvailableProviders(
                                        Arrays.asList(new AuthUI.IdpConfig.Builder(
                                                        GoogleAuthProvider.PROVIDER_ID).build(),
                                                new AuthUI.IdpConfig.Builder(
                                                        FacebookAuthProvider.PROVIDER_ID).build()))
                                .build(),
                        RC_SIGN_IN);
            } else {
                String user_id = user.getUid();
                String user_name = user.getDisplayName();
                // An account with no photo sends an empty avatar instead of null.
                String user_avatar = user.getPhotoUrl() == null ? "" : user.getPhotoUrl().toString();
                String order_id = Const.ORDER_ID;
                doLogin(user_id, user_name, user_avatar, order_id);
            }
        };
        mFirebaseAuth.addAuthStateListener(mAuthStateListener);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A result with no intent is ignored entirely, so none of the branches below run for it.
        if (data == null)
            return;
        IdpResponse response = IdpResponse.fromResultIntent(data);
        if (requestCode == RC_SIGN_IN) {
            FirebaseUser user = mFirebaseAuth.getCurrentUser();
            // Only RESULT_OK goes on to the backend login. Other result codes for RC_SIGN_IN are
            // dropped without a message.
            if (resultCode == Activity.RESULT_OK) {
                Log.e(TAG, String.valueOf(user.getDisplayName()));
                String user_id = user.getUid();
                String user_name = user.getDisplayName();
                String user_avatar = user.getPhotoUrl() == null ? "" : user.getPhotoUrl().toString();
                String order_id = Const.ORDER_ID;
                doLogin(user_id, user_name, user_avatar, order_id);
            }
        } else if (requestCode == RC_SIGN_OUT) {
        } else {
            // Any other request code is read as a sign-in error. The catch also covers a null
            // IdpResponse, since fromResultIntent can return one.
            try {
                if (response.getErrorCode() == ErrorCodes.NO_NETWORK) {
                    Log.e(TAG, "No network");
                } else {
                    Log.e(TAG, "UNKNOWN_ERROR");
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public FirebaseUser getFireBaseUser() {
        return mFirebaseAuth.getCurrentUser();
    }

    @Override
    public void LogOut() {
        // Resets the shared unlock list and the static premium flag before signing out. It then
        // posts the same "removeAds" event that doLogin posts, so subscribers see a non-premium
        // user.
        Const.unlocked_items.clear();
        MainActivity.isPremium = false;
        MineCraftApp mineCraftApp = (MineCraftApp) activity.getApplication();
        mineCraftApp.getBus().post("removeAds");
        // If the auth-state listener is still registered, signOut fires it with a null user, which
        // reopens the sign-in screen.
        mFirebaseAuth.signOut();
    }

    @Override
    public void removeListener() {
        mFirebaseAuth.removeAuthStateListener(mAuthStateListener);
        mFirebaseAuth.removeAuthStateListener(mAuthStateListener);
        try {
            activity.startActivityForResult(null, RC_SIGN_OUT);
        } catch (Exception ex) {
        }
    }

    @Override
    public boolean isLogin() {
        // Reflects only FirebaseAuth's current user. It does not wait for the backend login or the
        // premium check.
        return mFirebaseAuth.getCurrentUser() != null;
    }

    @Override
    public boolean isPremium() {
        return isPremium;
    }

    /**
     * Runs two requests in sequence, each inside a ProgressAsyncTask. The premium-status POST is
     * sent only after the login reply's first element carries code 204.
     */
    private void doLogin(String user_id, String user_name, String user_avatar, String order_id) {
        new ProgressAsyncTask(activity) {
            @Override
            public void onDoing() {
                RequestQueue queue = volleyService.getRequestQueue(activity);
                StringRequest loginRequest = new StringRequest(Request.Method.POST, "https://app-backend.example/mine-craft-sv/index.php/login/do_login", response -> {
                    com.talberen.mcpecenter.seeds.Network.Models.Response[] responseList = JsonConvert.getArray(response, com.talberen.mcpecenter.seeds.Network.Models.Response[].class);
                    // Only code 204 counts as success. Any other code skips the premium check
                    // silently, while a network error shows "Login failed !!".
                    if (responseList[0].getResponseCode() == 204) {
                        Log.e("Login", "Login Success");
                        new ProgressAsyncTask(activity) {
                            @Override
                            public void onDoing() {
                                RequestQueue queue = volleyService.getRequestQueue(activity);
                                StringRequest getStatus = new StringRequest(Request.Method.POST, "https://app-backend.example/mine-craft-sv/index.php/login/get_premium_status",
                                        response1 -> {
                                            try {
                                                JSONArray jsonArray = new JSONArray(response1);
                                                JSONObject obj = (JSONObject) jsonArray.get(0);
                                                // Expects an array whose first object has an integer
                                                // "premium". For example, [{"premium":1}] sets both
                                                // flags and saves the state, while [{"premium":0}]
                                                // clears only this instance's flag.
                                                if (obj.getInt("premium") == 1) {
                                                    isPremium = true;
                                                    MainActivity.isPremium = true;
                                                    SharedPreference preference = new SharedPreference(activity);
                                                    preference.savePremiumState(activity);
                                                } else
                                                    isPremium = false;
                                                // The bus event and the RotateActivity refresh run
                                                // for both outcomes, so subscribers hear the result
                                                // either way. A JSON error skips both.
                                                MineCraftApp mineCraftApp = (MineCraftApp) activity.getApplication();
                                                mineCraftApp.getBus().post("removeAds");
                                                // Only a RotateActivity host has checkLogin called
                                                // directly. Other hosts rely on the bus event.
                                                if (activity instanceof RotateActivity)
                                                    ((RotateActivity) activity).checkLogin();
                                            } catch (JSONException e) {
                                                e.printStackTrace();
                                            }
                                        }, error -> System.out.println("Error")
                                ) {
                                    @Override
                                    protected Map<String, String> getParams() {
                                        Map<String, String> params = new HashMap<>();
                                        // Reads the uid from FirebaseAuth when the request is
                                        // sent, not from the user_id passed to doLogin.
                                        params.put("user_id", mFirebaseAuth.getCurrentUser().getUid());
                                        return params;
                                    }
                                };
                                // Caching is off, so each POST reaches the server instead of
                                // returning a stored reply.
                                getStatus.setShouldCache(false);
                                queue.add(getStatus);
                            }

                            @Override
                            public void onTaskComplete(Void result) {

                            }
                        }.execute();
                    }
                }, error -> Utils.showMessage(activity, "Login failed !!")) {
                    @Override
                    protected Map<String, String> getParams() {
                        // Form fields for the login POST, taken from the FirebaseUser and
                        // Const.ORDER_ID by both callers of doLogin.
                        Map<String, String> params = new HashMap<>();
                        params.put("user_id", user_id);
                        params.put("user_name", user_name);
                        params.put("user_avatar", user_avatar);
                        params.put("order_id", order_id);
                        return params;
                    }
                };
                loginRequest.setShouldCache(false);
                queue.add(loginRequest);
            }

            @Override
            public void onTaskComplete(Void result) {

            }
        }.execute();
    }
}
