/*
 * Runnable that triggers one of five ad play callbacks for a native ad. Each callback is a static
 * method on the play-callback class that takes only the ad.
 */
package unnamed;

import com.vungle.ads.NativeAd;
import com.vungle.ads.NativeAd$adPlayCallback$1;

public final class NativeAdPlayCallbackTask implements Runnable {
    public final int kind;
    public final NativeAd nativeAd;

    public NativeAdPlayCallbackTask(NativeAd nativeAd, int kind) {
        this.kind = kind;
        this.nativeAd = nativeAd;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Kinds 0 to 3 map to a, e, f and c in that order. Kind 4, and any larger or negative
        // value, reaches d.
        switch (this.kind) {
            case 0:
                NativeAd$adPlayCallback$1.a(this.nativeAd);
                return;
            case 1:
                NativeAd$adPlayCallback$1.e(this.nativeAd);
                return;
            case 2:
                NativeAd$adPlayCallback$1.f(this.nativeAd);
                return;
            case 3:
                NativeAd$adPlayCallback$1.c(this.nativeAd);
                return;
            default:
                NativeAd$adPlayCallback$1.d(this.nativeAd);
                return;
        }
    }
}
