/*
 * Runnable bound to one MaxAdViewImpl and one he ad. When run, it calls a static MaxAdViewImpl
 * method with both: b for type 0 and j for any other type.
 */
package unnamed;

import com.applovin.impl.mediation.ads.MaxAdViewImpl;

public final class MaxAdViewRunnable implements Runnable {
    public final int type;
    public final MaxAdViewImpl adView;
    public final com.applovin.impl.he ad;

    public MaxAdViewRunnable(MaxAdViewImpl maxAdViewImpl, com.applovin.impl.he ad, int type) {
        this.type = type;
        this.adView = maxAdViewImpl;
        this.ad = ad;
    }

    @Override
    public final void run() {
        int type = this.type;
        com.applovin.impl.he ad = this.ad;
        MaxAdViewImpl maxAdViewImpl = this.adView;
        switch (type) {
            case 0:
                MaxAdViewImpl.b(maxAdViewImpl, ad);
                return;
            default:
                MaxAdViewImpl.j(maxAdViewImpl, ad);
                return;
        }
    }
}
