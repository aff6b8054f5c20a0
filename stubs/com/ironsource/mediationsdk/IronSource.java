// Stand-in for the IronSource (LevelPlay) SDK (not the vendor's code): only the members this project calls.
package com.ironsource.mediationsdk;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import com.ironsource.mediationsdk.adunit.adapter.utility.AdInfo;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.sdk.LevelPlayInterstitialListener;

/** No interstitial is ever ready: loads report no fill, shows report failure. */
public class IronSource {
    private static LevelPlayInterstitialListener listener;

    public static void init(Activity activity, String appKey) {}

    public static void setLevelPlayInterstitialListener(LevelPlayInterstitialListener l) { listener = l; }

    public static boolean isInterstitialReady() { return false; }

    /**
     * Always fails with no fill, and isInterstitialReady stays false; the real SDK fetches an ad
     * and may report onAdReady.
     */
    public static void loadInterstitial() {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) listener.onAdLoadFailed(new IronSourceError(IronSourceError.ERROR_NO_FILL, "No ads to show"));
        });
    }

    public static void showInterstitial() {
        if (listener != null) listener.onAdShowFailed(new IronSourceError(IronSourceError.ERROR_NO_FILL, "No ads to show"), new AdInfo());
    }
}
