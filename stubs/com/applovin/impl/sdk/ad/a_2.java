// Stand-in for the AppLovin SDK (not the vendor's code): only the members this project calls.
package com.applovin.impl.sdk.ad;

import com.applovin.impl.tl;

public class a_2 {
    public static void g1(a_2 a0, tl a1) {}
}
