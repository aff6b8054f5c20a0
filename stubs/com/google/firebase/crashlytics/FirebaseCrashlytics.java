// Stand-in for Firebase Crashlytics (not the vendor's code): only the members this project calls.
package com.google.firebase.crashlytics;

/** Reports go to the log only. */
public class FirebaseCrashlytics {
    private static final FirebaseCrashlytics INSTANCE = new FirebaseCrashlytics();

    public static FirebaseCrashlytics getInstance() { return INSTANCE; }

    public void recordException(Throwable throwable) {
        android.util.Log.w("FirebaseCrashlytics", "recordException", throwable);
    }

    public void log(String message) {
        android.util.Log.i("FirebaseCrashlytics", String.valueOf(message));
    }
}
