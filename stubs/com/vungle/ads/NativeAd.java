// Stand-in for the Vungle SDK (not the vendor's code): only the members this project calls.
package com.vungle.ads;

import android.view.View;

public class NativeAd {
    public static void c(NativeAd a0, View a1) {}
    public static void d(NativeAd a0, View a1) {}
    public static void e(NativeAd a0, View a1) {}
}
