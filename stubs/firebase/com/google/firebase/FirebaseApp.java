// Stand-in for Firebase's app handle (firebase-common is not used here): it only hands the
// running application's context to the auth stand-ins, as the real one does after its init
// provider captured it.
package com.google.firebase;

import android.content.Context;

public class FirebaseApp {
    private final Context applicationContext;

    private FirebaseApp(Context applicationContext) {
        this.applicationContext = applicationContext;
    }

    public static FirebaseApp getInstance() {
        try {
            Object application = Class.forName("android.app.ActivityThread")
                    .getMethod("currentApplication").invoke(null);
            return new FirebaseApp((Context) application);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("No running application", e);
        }
    }

    public Context getApplicationContext() {
        return applicationContext;
    }
}
