// Written for this project from its callers (not the vendor's code).
package com.huawei.hms.audioeditor.ui.common.utils;

import android.app.Activity;
import android.content.Context;
import android.widget.Toast;

/** Toasts; show() is left to the caller. */
public final class ToastBuilder {
    private ToastBuilder() {
    }

    public static Toast makeText(Context context, String text) {
        // Defaults to LENGTH_SHORT.
        return makeText(context, text, Toast.LENGTH_SHORT);
    }

    public static Toast makeText(Context context, String text, int duration) {
        // Passes the application context, not the caller's, to Toast.makeText; a null context
        // throws here.
        return Toast.makeText(context.getApplicationContext(), text, duration);
    }

    /**
     * build and buildWithDuration only forward to makeText; none of these methods calls show().
     */
    public static Toast build(Activity activity, String text) {
        return makeText(activity, text, Toast.LENGTH_SHORT);
    }

    public static Toast buildWithDuration(Context context, String text, int duration) {
        return makeText(context, text, duration);
    }
}
