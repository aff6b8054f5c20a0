// Stand-in for the audio-editor kit (not the vendor's code): only the members this project calls.
package com.huawei.hms.audioeditor.common.utils;

import android.util.Log;

public final class i {
    private i() {
    }

    /** Logs an uncaught exception. */
    public static void b(Thread thread, Throwable th) {
        Log.e("HAE", "uncaught exception in " + (thread == null ? "?" : thread.getName()), th);
    }
}
