/*
 * Runnable that carries a flag, a MaxNativeAdListener and a MaxAd to a static gc method when run.
 * It picks gc.L for type 0 and gc.C for any other type, passing the three values in that order.
 */
package unnamed;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.nativeAds.MaxNativeAdListener;

public final class NativeAdRunnable implements Runnable {
    public final int type;
    /**
     * Passed first to the gc call unchanged; the runnable never tests it itself.
     */
    public final boolean flag;
    public final MaxAd ad;
    public final MaxNativeAdListener listener;

    public NativeAdRunnable(boolean flag, MaxNativeAdListener maxNativeAdListener, MaxAd maxAd, int type) {
        this.type = type;
        this.flag = flag;
        this.listener = maxNativeAdListener;
        this.ad = maxAd;
    }

    @Override
    public final void run() {
        int type = this.type;
        boolean flag = this.flag;
        MaxAd maxAd = this.ad;
        MaxNativeAdListener maxNativeAdListener = this.listener;
        switch (type) {
            case 0:
                com.applovin.impl.gc.L(flag, maxNativeAdListener, maxAd);
                return;
            default:
                com.applovin.impl.gc.C(flag, maxNativeAdListener, maxAd);
                return;
        }
    }
}
