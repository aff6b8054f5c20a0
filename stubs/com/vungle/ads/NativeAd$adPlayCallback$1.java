// Stand-in for the Vungle SDK (not the vendor's code): only the members this project calls.
package com.vungle.ads;

public class NativeAd$adPlayCallback$1 {
    public static void a(NativeAd a0) {}
    public static void c(NativeAd a0) {}
    public static void d(NativeAd a0) {}
    public static void e(NativeAd a0) {}
    public static void f(NativeAd a0) {}
}
