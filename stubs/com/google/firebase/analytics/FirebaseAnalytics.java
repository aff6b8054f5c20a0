// Stand-in for Firebase Analytics (not the vendor's code): only the members this project calls.
package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;

/** Events go nowhere. */
public final class FirebaseAnalytics {
    private static final FirebaseAnalytics INSTANCE = new FirebaseAnalytics();

    public static FirebaseAnalytics getInstance(Context context) { return INSTANCE; }

    public void logEvent(String name, Bundle params) {}
}
