// Written for this project from its callers (not the vendor's code).
package com.huawei.hms.audioeditor.ui.common.utils;

import android.content.Context;

/** Keeps the launch option's export-to-music flag in the app's preferences. */
public final class e {
    private static final e INSTANCE = new e();
    /**
     * Preference file name and key. Renaming either leaves earlier stored values unread, and reads
     * then fall back to false.
     */
    private static final String PREFS = "audio_editor_options";
    private static final String KEY = "export_to_music";

    public static e a() {
        return INSTANCE;
    }

    public void a(Context context, boolean exportToMusic) {
        // apply writes to disk in the background but updates memory at once, so a following read
        // in the same process sees the new value.
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putBoolean(KEY, exportToMusic).apply();
    }

    public boolean a(Context context) {
        // Returns false when the flag was never written.
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getBoolean(KEY, false);
    }
}
