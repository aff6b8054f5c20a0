// Stand-in for the in-house ads library (not the vendor's code): only the members this project calls.
package com.core.adslib.sdk;

import android.app.Activity;
import com.google.firebase.analytics.FirebaseAnalytics;

public class FirebaseTracking {
    public static void logEventFirebase(Activity activity, String event) {
        FirebaseAnalytics.getInstance(activity).logEvent(event, null);
    }
}
