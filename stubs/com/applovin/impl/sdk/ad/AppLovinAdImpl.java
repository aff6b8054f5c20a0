// Stand-in for the AppLovin SDK (not the vendor's code): only the members this project calls.
package com.applovin.impl.sdk.ad;

import com.applovin.impl.tl;

public class AppLovinAdImpl {
    public static Object b(String a0, String a1, tl a2) { return null; }
}
