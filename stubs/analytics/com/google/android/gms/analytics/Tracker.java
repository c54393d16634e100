// Stand-in for Google Analytics (play-services-analytics 8.4.0 clashes with
// play-services-basement 17): a tracker that records nothing; the app calls no member of it.
package com.google.android.gms.analytics;

public class Tracker {
    Tracker() {
    }
}
