// Stand-in for the AppLovin SDK (not the vendor's code): only the members this project calls.
package com.applovin.mediation.nativeAds.adPlacer;

import java.util.Collection;

public class MaxAdPlacer {
    public static void a(MaxAdPlacer a0, int a1) {}
    public static void b(MaxAdPlacer a0) {}
    public static void c(MaxAdPlacer a0, int a1, Collection<?> a2) {}
}
