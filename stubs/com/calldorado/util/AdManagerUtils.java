// Stand-in for the Calldorado SDK (not the vendor's code): only the members this project calls.
package com.calldorado.util;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import com.applovin.mediation.MaxAd;
import com.applovin.mediation.nativeAds.MaxNativeAdView;
import com.google.android.gms.ads.nativead.NativeAd;

/** Builds native ad views; no ad network is present here, so no view is built. */
public class AdManagerUtils {
    public static MaxNativeAdView a(Context context, MaxAd ad) { return null; }

    public static View b(NativeAd ad, LayoutInflater inflater) { return null; }
}
