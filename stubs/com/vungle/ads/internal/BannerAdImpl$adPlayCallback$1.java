// Stand-in for the Vungle SDK (not the vendor's code): only the members this project calls.
package com.vungle.ads.internal;

import com.vungle.ads.VungleError;

public class BannerAdImpl$adPlayCallback$1 {
    public static void a(BannerAdImpl a0) {}
    public static void b(BannerAdImpl a0) {}
    public static void c(BannerAdImpl a0) {}
    public static void d(BannerAdImpl a0) {}
    public static void e(BannerAdImpl a0, VungleError a1) {}
    public static void f(BannerAdImpl a0) {}
}
