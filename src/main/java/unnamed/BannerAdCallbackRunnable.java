/*
 * Defers one of five static methods on BannerAdImpl$adPlayCallback$1 as a Runnable, each receiving
 * the banner captured at construction.
 */
package unnamed;

import com.vungle.ads.internal.BannerAdImpl;
import com.vungle.ads.internal.BannerAdImpl$adPlayCallback$1;

public final class BannerAdCallbackRunnable implements Runnable {

    public final BannerAdImpl bannerAd;
    public final int kind;

    public BannerAdCallbackRunnable(final BannerAdImpl bannerAdImpl, final int value) {
        this.kind = value;
        this.bannerAd = bannerAdImpl;
    }

    @Override
    public void run() {
        // Kinds 0 to 3 map to c, d, b and f in that order; any other kind, including negatives,
        // falls through to a.
        switch (kind) {
            case 0:
                BannerAdImpl$adPlayCallback$1.c(bannerAd);
                break;
            case 1:
                BannerAdImpl$adPlayCallback$1.d(bannerAd);
                break;
            case 2:
                BannerAdImpl$adPlayCallback$1.b(bannerAd);
                break;
            case 3:
                BannerAdImpl$adPlayCallback$1.f(bannerAd);
                break;
            default:
                BannerAdImpl$adPlayCallback$1.a(bannerAd);
                break;
        }
    }
}
