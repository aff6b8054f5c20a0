// Stand-in for the Facebook SDK (not the vendor's code): only the members this project calls.
package com.facebook.appevents.internal;

import android.content.Context;

public final class ActivityLifecycleTracker {
    public static void a(long time, String activityName) {}
    public static void b(Long time, String activityName, Context context) {}
    public static void d(boolean enabled) {}
    public static void e(long time, String activityName) {}
}
