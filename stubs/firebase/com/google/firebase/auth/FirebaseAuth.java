// Stand-in for Firebase Authentication (not served; no account service here). One local account
// per device: its uid is made once and kept in SharedPreferences with the typed name and the
// signed-in flag, so a sign-in lasts until signOut() as with the real service. Auth-state
// listeners are called on the main thread when added, on sign-in and on sign-out.
package com.google.firebase.auth;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import com.google.firebase.FirebaseApp;

import java.util.List;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

public class FirebaseAuth {

    public interface AuthStateListener {
        void onAuthStateChanged(FirebaseAuth firebaseAuth);
    }

    private static final String PREFS = "firebase_auth_stand_in";
    private static final String KEY_UID = "uid";
    private static final String KEY_NAME = "display_name";
    private static final String KEY_SIGNED_IN = "signed_in";

    private static FirebaseAuth instance;

    private final Context context;
    private final SharedPreferences prefs;
    private final List<AuthStateListener> listeners = new CopyOnWriteArrayList<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    private FirebaseAuth(Context context) {
        this.context = context;
        this.prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    /**
     * One instance per running application.
     */
    public static synchronized FirebaseAuth getInstance() {
        Context application = FirebaseApp.getInstance().getApplicationContext();
        if (instance == null || instance.context != application) {
            instance = new FirebaseAuth(application);
        }
        return instance;
    }

    public FirebaseUser getCurrentUser() {
        if (!prefs.getBoolean(KEY_SIGNED_IN, false)) {
            return null;
        }
        // The local account has no photo, so its photo URL is null, as for such an account.
        return new FirebaseUser(prefs.getString(KEY_UID, null), prefs.getString(KEY_NAME, null), null);
    }

    public void addAuthStateListener(AuthStateListener listener) {
        listeners.add(listener);
        notifyListener(listener);
    }

    public void removeAuthStateListener(AuthStateListener listener) {
        listeners.remove(listener);
    }

    public void signOut() {
        prefs.edit().putBoolean(KEY_SIGNED_IN, false).apply();
        notifyListeners();
    }

    /**
     * Stand-in only: the stand-in sign-in screen signs the device's local account in under the
     * typed name.
     */
    public void signInLocalAccount(String displayName) {
        String uid = prefs.getString(KEY_UID, null);
        if (uid == null) {
            uid = UUID.randomUUID().toString().replace("-", "");
        }
        prefs.edit()
                .putString(KEY_UID, uid)
                .putString(KEY_NAME, displayName)
                .putBoolean(KEY_SIGNED_IN, true)
                .apply();
        notifyListeners();
    }

    private void notifyListeners() {
        for (AuthStateListener listener : listeners) {
            notifyListener(listener);
        }
    }

    private void notifyListener(final AuthStateListener listener) {
        mainHandler.post(() -> listener.onAuthStateChanged(this));
    }
}
