// Stand-in for the Calldorado SDK (not the vendor's code): only the members this project calls.
package com.calldorado.util;

import android.content.Context;

public class UpgradeUtil {
    /** Cancels a scheduled job by tag. */
    public static void b(Context c, String tag) { androidx.work.WorkManager.getInstance(c).cancelAllWorkByTag(tag); }

    public static void g(Object command, Context c) { }
}
