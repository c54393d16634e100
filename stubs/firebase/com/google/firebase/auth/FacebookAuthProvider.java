// Stand-in for Firebase Authentication (not served): the Facebook provider's id.
package com.google.firebase.auth;

public class FacebookAuthProvider {
    public static final String PROVIDER_ID = "facebook.com";
}
