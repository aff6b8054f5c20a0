// Stand-in for the AppLovin SDK (not the vendor's code): only the members this project calls.
package com.applovin.impl.sdk;

import com.applovin.sdk.AppLovinBidTokenCollectionListener;

public class l {
    public static void a(l a0, AppLovinBidTokenCollectionListener a1) {}
}
