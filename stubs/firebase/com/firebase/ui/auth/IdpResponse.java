// Stand-in for FirebaseUI Auth (not served): the sign-in result carried in the result intent.
// As in the real one, a successful sign-in reports Activity.RESULT_OK as its error code, and a
// cancelled screen returns no intent.
package com.firebase.ui.auth;

import android.content.Intent;

public class IdpResponse {
    private static final String EXTRA_ERROR_CODE = "extra_idp_error_code";

    private final int errorCode;

    IdpResponse(int errorCode) {
        this.errorCode = errorCode;
    }

    public static IdpResponse fromResultIntent(Intent resultIntent) {
        if (resultIntent == null || !resultIntent.hasExtra(EXTRA_ERROR_CODE)) {
            return null;
        }
        return new IdpResponse(resultIntent.getIntExtra(EXTRA_ERROR_CODE, 0));
    }

    public Intent toIntent() {
        return new Intent().putExtra(EXTRA_ERROR_CODE, errorCode);
    }

    public int getErrorCode() {
        return errorCode;
    }
}
