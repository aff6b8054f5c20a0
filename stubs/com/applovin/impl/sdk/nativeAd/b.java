// Stand-in for the AppLovin SDK (not the vendor's code): only the members this project calls.
package com.applovin.impl.sdk.nativeAd;

public class b {
    public static void e(b a0, AppLovinNativeAdImpl a1) {}
}
