// Stand-in for the Appvestor ads SDK (not the vendor's code): only the members this project calls.
package com.appvestor.adssdk.ads.manager;

import com.appvestor.adssdk.ads.model.ads.AdModel;
import com.appvestor.adssdk.ads.model.ads.NoAdAvailable;
import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.nativead.NativeAd;

/** No ad is ever available; ad events are ignored. */
public class AdManager {
    public void printLog(String message) {
        android.util.Log.d("AdManager", String.valueOf(message));
    }

    public void setDoNotSellMyData(Boolean doNotSell) {}

    public void showApplovinMediationDebugger() {}

    public AdModel getNativeAd() { return new NoAdAvailable(); }

    public void renderCustomTemplate(com.applovin.mediation.nativeAds.MaxNativeAdView view, com.applovin.mediation.MaxAd ad) {}

    public static void a(AdManager manager, String adUnitId, AdValue value) {}
    public static void c(AdManager manager, String adUnitId, NativeAd ad) {}
    public static void d(AdManager manager, String adUnitId, NativeAd ad, AdValue value) {}
    public static void e(AdManager manager) {}
    public static void f(AdManager manager, Object sdkConfiguration) {}
    public static void g(AdManager manager, String adUnitId, NativeAd ad, AdValue value) {}
    public static void h(AdManager manager, String adUnitId, Object maxAd) {}
    public static void i(AdManager manager, String adUnitId, Object maxAd) {}
    public static void j(AdManager manager, String adUnitId, NativeAd ad) {}
}
