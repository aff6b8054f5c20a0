/*
 * Defers a call on a banner ad: run passes the stored ad to one of five static methods on the
 * ad-play callback class, picked by the kind fixed at construction.
 */
package unnamed;

import com.vungle.ads.BannerAd;
import com.vungle.ads.BannerAd$adPlayCallback$1;

public final class BannerAdRunnable implements Runnable {
    public final BannerAd ad;
    public final int kind;

    public BannerAdRunnable(BannerAd ad, int kind) {
        this.kind = kind;
        this.ad = ad;
    }

    @Override
    public final void run() {
        // Kinds 0 to 3 map to a, f, e and d; any other kind reaches c.
        switch (kind) {
            case 0:
                BannerAd$adPlayCallback$1.a(ad);
                break;
            case 1:
                BannerAd$adPlayCallback$1.f(ad);
                break;
            case 2:
                BannerAd$adPlayCallback$1.e(ad);
                break;
            case 3:
                BannerAd$adPlayCallback$1.d(ad);
                break;
            default:
                BannerAd$adPlayCallback$1.c(ad);
                break;
        }
    }
}
