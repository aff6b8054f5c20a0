// Stand-in for the AppLovin SDK (not the vendor's code): only the members this project calls.
package com.applovin.mediation.adapters;

import com.applovin.sdk.AppLovinAd;

public class AppLovinAdapterAdViewListener {
    public static void a(AppLovinAdapterAdViewListener a0, AppLovinAd a1) {}
}
