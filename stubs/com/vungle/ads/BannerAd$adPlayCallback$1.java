// Stand-in for the Vungle SDK (not the vendor's code): only the members this project calls.
package com.vungle.ads;

public class BannerAd$adPlayCallback$1 {
    public static void a(BannerAd a0) {}
    public static void c(BannerAd a0) {}
    public static void d(BannerAd a0) {}
    public static void e(BannerAd a0) {}
    public static void f(BannerAd a0) {}
}
