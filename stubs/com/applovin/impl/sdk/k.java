// Stand-in for the AppLovin SDK (not the vendor's code): only the members this project calls.
package com.applovin.impl.sdk;

import com.applovin.sdk.AppLovinBidTokenCollectionListener;

public class k {
    public static void b(k a0, AppLovinBidTokenCollectionListener a1) {}
}
