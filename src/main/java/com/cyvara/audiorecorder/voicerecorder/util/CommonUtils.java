/*
 * Opens a link in whatever app handles viewing it, as a new task, and skips the case where no app
 * can.
 */
package com.cyvara.audiorecorder.voicerecorder.util;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * Small helpers shared by screens.
 */
public final class CommonUtils {
    private CommonUtils() {
    }

    /**
     * Opens url in a browser; does nothing without a context or an app to open it.
     */
    public static void openUrl(Context context, String url) {
        if (context == null || url == null) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        // Needed when context is not an Activity, such as the application context; without it
        // startActivity throws.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }
}
