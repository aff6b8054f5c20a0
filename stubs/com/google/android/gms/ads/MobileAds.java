// Stand-in for the Google Mobile Ads SDK (not the vendor's code): only the members this project calls.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public class MobileAds {
    /** Reports completion on the main thread; no adapter is started. */
    public static void initialize(Context context, OnInitializationCompleteListener listener) {
        if (listener != null) {
            new Handler(Looper.getMainLooper()).post(() -> listener.onInitializationComplete(new InitializationStatus() {}));
        }
    }

    /**
     * Unlike the SDK, these ignore their argument; test devices, mute and volume change nothing.
     */
    public static void setRequestConfiguration(RequestConfiguration configuration) {}
    public static void setAppMuted(boolean muted) {}
    public static void setAppVolume(float volume) {}
}
