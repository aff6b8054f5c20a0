// Stand-in for Facebook Audience Network (not the vendor's code): only the members this project calls.
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/** Loads always report no fill (error 1001); nothing is ever shown. */
public class InterstitialAd implements Ad {
    private boolean destroyed;

    /**
     * The context and placement id are ignored here, while the SDK uses them to request ads.
     */
    public InterstitialAd(Context context, String placementId) {}

    public InterstitialAdLoadConfigBuilder buildLoadAdConfig() { return new InterstitialAdLoadConfigBuilder(); }

    public void loadAd(InterstitialLoadAdConfig config) {
        InterstitialAdListener l = config.listener;
        if (l != null && !destroyed) {
            new Handler(Looper.getMainLooper()).post(() -> l.onError(this, new AdError(1001, "No fill")));
        }
    }

    public boolean show() { return false; }
    /**
     * This is always true here, but the SDK returns false for a freshly loaded ad.
     */
    public boolean isAdInvalidated() { return true; }
    public void destroy() { destroyed = true; }

    public static final class InterstitialLoadAdConfig {
        final InterstitialAdListener listener;

        InterstitialLoadAdConfig(InterstitialAdListener listener) { this.listener = listener; }
    }

    public static final class InterstitialAdLoadConfigBuilder {
        private InterstitialAdListener listener;

        public InterstitialAdLoadConfigBuilder withAdListener(InterstitialAdListener l) { listener = l; return this; }
        public InterstitialLoadAdConfig build() { return new InterstitialLoadAdConfig(listener); }
    }
}
