/*
 * Receives revenue and native-load callbacks from the AppLovin MAX and Google Mobile Ads SDKs and
 * forwards each one to a static handler, together with the stored ad unit id and the AdManager.
 * The mode is fixed at construction and decides which handler each callback reaches, so one class
 * can be registered for several different ads. Each callback has one mode that selects a special
 * handler, and every other mode goes to a fallback.
 */
package unnamed;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdRevenueListener;
import com.appvestor.adssdk.ads.manager.AdManager;
import com.appvestor.adssdk.ads.manager.AdManager$loadGamInterstitialAd$1$1;
import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.OnPaidEventListener;
import com.google.android.gms.ads.nativead.NativeAd;

public final class AdEventListener implements MaxAdRevenueListener,
        OnPaidEventListener,
        NativeAd.OnNativeAdLoadedListener {
    public final int mode;
    public final String adUnitId;
    public final AdManager manager;

    /**
     * This form fixes mode at 3. Native loads then go to j, revenue events to i, and paid events
     * to the loadGamInterstitialAd handler.
     */
    public AdEventListener(AdManager adManager, String adUnitId) {
        this.mode = 3;
        this.adUnitId = adUnitId;
        this.manager = adManager;
    }

    @Override
    public final void onAdRevenuePaid(MaxAd maxAd) {
        int mode = this.mode;
        String unitId = this.adUnitId;
        AdManager adManager = this.manager;
        switch (mode) {
            case 0:
                AdManager.h(adManager, unitId, maxAd);
                return;
            default:
                AdManager.i(adManager, unitId, maxAd);
                return;
        }
    }

    @Override
    public final void onNativeAdLoaded(NativeAd nativeAd) {
        int mode = this.mode;
        String unitId = this.adUnitId;
        AdManager adManager = this.manager;
        switch (mode) {
            case 3:
                AdManager.j(adManager, unitId, nativeAd);
                return;
            default:
                AdManager.c(adManager, unitId, nativeAd);
                return;
        }
    }

    @Override
    public final void onPaidEvent(AdValue adValue) {
        int mode = this.mode;
        String unitId = this.adUnitId;
        AdManager adManager = this.manager;
        switch (mode) {
            case 1:
                AdManager.a(adManager, unitId, adValue);
                return;
            default:
                AdManager$loadGamInterstitialAd$1$1.a(adManager, unitId, adValue);
                return;
        }
    }

    /**
     * Any int is accepted; values other than 0, 1 and 3 take the default branch of every callback.
     */
    public AdEventListener(AdManager adManager, String adUnitId, int mode) {
        this.mode = mode;
        this.manager = adManager;
        this.adUnitId = adUnitId;
    }
}
