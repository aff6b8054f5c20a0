// Stand-in for the AppLovin SDK (not the vendor's code): only the members this project calls.
package com.applovin.impl.mediation.ads;

import com.applovin.impl.he;

public class MaxAdViewImpl {
    public static void b(MaxAdViewImpl a0, he a1) {}
    public static void j(MaxAdViewImpl a0, he a1) {}
}
