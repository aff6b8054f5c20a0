// Stand-in for the audio-editor kit (not the vendor's code): only the members this project calls.
package com.huawei.hms.audioeditor.sdk.hianalytics;

import android.content.Context;

/** Remembers that text to speech was used. */
public final class SharedPreferencesAiDubbing {
    private static final SharedPreferencesAiDubbing INSTANCE = new SharedPreferencesAiDubbing();

    public static SharedPreferencesAiDubbing getInstance() {
        return INSTANCE;
    }

    public void setAiDubbing(Context context, boolean used) {
        if (context != null) {
            context.getSharedPreferences("hae_ai_dubbing", Context.MODE_PRIVATE).edit().putBoolean("used", used).apply();
        }
    }
}
