// Stand-in for the AppLovin SDK (not the vendor's code): only the members this project calls.
package com.applovin.impl.sdk;

import com.applovin.impl.p9;
import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdLoadListener;

public class AppLovinAdServiceImpl {
    public static void b(AppLovinAdServiceImpl a0, AppLovinError a1, AppLovinAdLoadListener a2) {}
    public static void c(AppLovinAdServiceImpl a0, p9 a1) {}
    public static void d(AppLovinAdServiceImpl a0, AppLovinAd a1, AppLovinAdLoadListener a2) {}
}
