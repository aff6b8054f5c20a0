/*
 * Receives paid-event revenue values for one native ad. It passes each AdValue to a static
 * AdManager method, together with the AdManager, ad unit id and NativeAd stored at construction: g
 * for type 0 and d for any other type.
 */
package unnamed;

import com.appvestor.adssdk.ads.manager.AdManager;
import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.OnPaidEventListener;
import com.google.android.gms.ads.nativead.NativeAd;

public final class PaidEventListener implements OnPaidEventListener {

    public final int type;
    public final AdManager manager;
    public final String adUnitId;
    public final NativeAd nativeAd;

    public PaidEventListener(AdManager manager, String adUnitId, NativeAd nativeAd, int type) {
        this.type = type;
        this.manager = manager;
        this.adUnitId = adUnitId;
        this.nativeAd = nativeAd;
    }

    @Override
    public final void onPaidEvent(AdValue value) {
        // The type is fixed for the listener's lifetime, so every event from one ad goes to the
        // same method.
        switch (type) {
            case 0 -> AdManager.g(manager, adUnitId, nativeAd, value);
            default -> AdManager.d(manager, adUnitId, nativeAd, value);
        }
    }
}
