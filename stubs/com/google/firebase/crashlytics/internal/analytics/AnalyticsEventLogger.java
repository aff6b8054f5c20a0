// Stand-in for Firebase Crashlytics (not the vendor's code): only the members this project calls.
package com.google.firebase.crashlytics.internal.analytics;

public interface AnalyticsEventLogger {
    void logEvent(String name, android.os.Bundle params);
}
