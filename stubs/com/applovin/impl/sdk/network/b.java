// Stand-in for the AppLovin SDK (not the vendor's code): only the members this project calls.
package com.applovin.impl.sdk.network;

import com.applovin.sdk.AppLovinPostbackListener;

public class b {
    public static void d(b a0) {}
    public static void e(b a0, d a1, AppLovinPostbackListener a2) {}
    public static void f(b a0) {}
}
