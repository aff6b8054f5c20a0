// Stand-in for the Appvestor ads SDK (not the vendor's code): only the members this project calls.
package com.appvestor.adssdk.ads.model.ads;

import android.view.View;
import com.applovin.mediation.MaxAd;

public class ApplovinNativeAdModel extends AdModel {
    private final MaxAd ad;
    private final View view;

    public ApplovinNativeAdModel(String adUnit, MaxAd ad, View view) { super(adUnit); this.ad = ad; this.view = view; }

    public MaxAd getAd() { return ad; }
    public View getView() { return view; }
}
