// Stand-in for the AppLovin SDK (not the vendor's code): only the members this project calls.
package com.applovin.impl.adview;

import android.view.MotionEvent;
import android.webkit.WebView;
import com.applovin.sdk.AppLovinAd;

public class a_2 {
    public static void e(a_2 a0, MotionEvent a1) {}
    public static void f(a_2 a0, int a1) {}
    public static void k(a_2 a0) {}
    public static void l(a_2 a0) {}
    public static void m(a_2 a0, String a1, String a2) {}
    public static void n(a_2 a0, WebView a1) {}
    public static void o(a_2 a0) {}
    public static void q(a_2 a0) {}
    public static void r(a_2 a0, AppLovinAd a1) {}
    public static void s(a_2 a0) {}
    public static void t(a_2 a0) {}
}
