// Stand-in for a Calldorado SDK internal (not the vendor's code): only the members this project calls.
package unnamed;

import android.content.Context;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;

/** Builds the view of a native ad. */
public class NativeAdViewBuilder {
    public Context context;
    public int adSize;
    public NativeAdView nativeAdView;

    public void setup() { nativeAdView = new NativeAdView(context); }

    public void populate(NativeAd ad) { if (nativeAdView != null) nativeAdView.setNativeAd(ad); }
}
