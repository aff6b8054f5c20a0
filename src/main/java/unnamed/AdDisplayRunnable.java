/*
 * Wraps an ad and its display listener in a Runnable. When run, it passes both to one of two
 * static handlers, picked by the integer kind fixed at construction.
 */
package unnamed;

import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdDisplayListener;

public final class AdDisplayRunnable implements Runnable {
    public final AppLovinAd ad;

    public final AppLovinAdDisplayListener listener;
    public final int kind;

    public AdDisplayRunnable(AppLovinAdDisplayListener appLovinAdDisplayListener, AppLovinAd appLovinAd, int i) {
        this.kind = i;
        this.listener = appLovinAdDisplayListener;
        this.ad = appLovinAd;
    }

    @Override
    public final void run() {
        int i = this.kind;
        AppLovinAd appLovinAd = this.ad;
        AppLovinAdDisplayListener appLovinAdDisplayListener = this.listener;
        // Kind 0 selects the first handler; every other value, negatives included, falls through
        // to the second.
        switch (i) {
            case 0:
                com.applovin.impl.gc.E(appLovinAdDisplayListener, appLovinAd);
                return;
            default:
                com.applovin.impl.gc.B(appLovinAdDisplayListener, appLovinAd);
                return;
        }
    }
}
