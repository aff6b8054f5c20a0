// Stand-in for the in-house ads library (not the vendor's code): only the members this project calls.
package com.core.adslib.sdk;

import com.google.android.gms.ads.nativead.NativeAd;

public class ConstantAds {
    public static int countEditor = 0;
    public static NativeAd unifiedNativeAd;
    public static NativeAd unifiedNativeAd2;

    public static void resetAllCount() {
        countEditor = 0;
    }
}
