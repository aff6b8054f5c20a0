// Stand-in for the Appvestor ads SDK (not the vendor's code): only the members this project calls.
package com.appvestor.adssdk.ads.model.ads;

import android.view.View;

public class GamMrecAdModel extends AdModel {
    private final View adManagerAdView;

    public GamMrecAdModel(String adUnit, View adView) { super(adUnit); adManagerAdView = adView; }

    public View getAdManagerAdView() { return adManagerAdView; }
}
