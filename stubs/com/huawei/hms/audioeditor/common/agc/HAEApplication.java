// Stand-in for the audio-editor kit (not the vendor's code): only the members this project calls.
package com.huawei.hms.audioeditor.common.agc;

import android.content.Context;

/** Holds the application context; falls back to the running application when none was set. */
public final class HAEApplication {
    private static final HAEApplication INSTANCE = new HAEApplication();
    private Context appContext;

    public static HAEApplication getInstance() {
        return INSTANCE;
    }

    public synchronized Context getAppContext() {
        if (appContext == null) {
            try {
                Object app = Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
                if (app instanceof Context) {
                    appContext = (Context) app;
                }
            } catch (ReflectiveOperationException | RuntimeException e) {
                return null;
            }
        }
        return appContext;
    }

    public synchronized void setAppContext(Context context) {
        appContext = context == null ? null : context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }
}
