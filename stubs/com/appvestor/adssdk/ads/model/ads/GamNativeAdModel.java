// Stand-in for the Appvestor ads SDK (not the vendor's code): only the members this project calls.
package com.appvestor.adssdk.ads.model.ads;

import com.google.android.gms.ads.nativead.NativeAd;

public class GamNativeAdModel extends AdModel {
    private final NativeAd ad;

    public GamNativeAdModel(String adUnit, NativeAd ad) { super(adUnit); this.ad = ad; }

    public NativeAd getAd() { return ad; }
}
