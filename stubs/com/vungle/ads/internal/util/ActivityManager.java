// Stand-in for the Vungle SDK (not the vendor's code): only the members this project calls.
package com.vungle.ads.internal.util;

import android.content.Context;

public class ActivityManager {
    public static void a(Context a0, ActivityManager a1) {}
    public static void b(ActivityManager a0) {}
}
