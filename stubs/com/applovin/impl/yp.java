// Stand-in for the AppLovin SDK (not the vendor's code): only the members this project calls.
package com.applovin.impl;

import android.content.Context;
import com.applovin.impl.sdk.j;
import java.lang.ref.WeakReference;

public class yp {
    public static void e(b a0) {}
    public static void f(b a0) {}
    public static void g(Context a0, String a1) {}
    public static void h(b a0) {}
    public static void i(WeakReference a0, com.applovin.impl.sdk.ad.b a1, j a2, Context a3, boolean a4) {}
    public static void j(b a0) {}
    public static class b {
    }
}
