// Stand-in for FirebaseUI Auth (not served): sign-in error codes.
package com.firebase.ui.auth;

public final class ErrorCodes {
    public static final int NO_NETWORK = 1;
}
