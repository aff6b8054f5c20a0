/*
 * Defers an AppLovin ad-view event to one of three static gc helpers. Each helper receives the
 * stored listener, ad and view, and the kind set at construction picks which helper runs.
 */
package unnamed;

import com.applovin.adview.AppLovinAdView;
import com.applovin.adview.AppLovinAdViewEventListener;
import com.applovin.sdk.AppLovinAd;

public final class AppLovinEventRunnable implements Runnable {
    public final int kind;
    public final AppLovinAdViewEventListener listener;
    public final AppLovinAd ad;
    public final AppLovinAdView adView;

    /**
     * Arguments come in a different order from the fields, with kind last.
     */
    public AppLovinEventRunnable(AppLovinAdViewEventListener listener, AppLovinAd appLovinAd, AppLovinAdView appLovinAdView, int kind) {
        this.kind = kind;
        this.listener = listener;
        this.ad = appLovinAd;
        this.adView = appLovinAdView;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        AppLovinAdViewEventListener listener = this.listener;
        AppLovinAdView appLovinAdView = this.adView;
        AppLovinAd ad = this.ad;
        // Kind 0 calls g, kind 1 calls I, and every other value calls h; the three stored values
        // are passed as given, including any nulls.
        switch (kind) {
            case 0:
                com.applovin.impl.gc.g(listener, ad, appLovinAdView);
                return;
            case 1:
                com.applovin.impl.gc.I(listener, ad, appLovinAdView);
                return;
            default:
                com.applovin.impl.gc.h(listener, ad, appLovinAdView);
                return;
        }
    }
}
