// Stand-in for Firebase Authentication (not served): the Google provider's id.
package com.google.firebase.auth;

public class GoogleAuthProvider {
    public static final String PROVIDER_ID = "google.com";
}
