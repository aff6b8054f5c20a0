// Stand-in for the vendor's network/framework/secure libraries (not the vendor's code): only the members this project calls.
package com.huawei.secure.android.common.activity;

import android.util.Log;

public final class a_2 {
    private a_2() {
    }

    /** Logs an error. */
    public static void c(String tag, String message) {
        Log.e(String.valueOf(tag), String.valueOf(message));
    }
}
