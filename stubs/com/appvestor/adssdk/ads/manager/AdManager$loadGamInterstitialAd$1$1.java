// Stand-in for the Appvestor ads SDK (not the vendor's code): only the members this project calls.
package com.appvestor.adssdk.ads.manager;

public class AdManager$loadGamInterstitialAd$1$1 {
    public static void a(AdManager manager, String adUnitId, com.google.android.gms.ads.AdValue value) {}
}
