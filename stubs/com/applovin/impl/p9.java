// Stand-in for the AppLovin SDK (not the vendor's code): only the members this project calls.
package com.applovin.impl;

import android.view.View;
import com.applovin.impl.adview.g;

public class p9 {
    public static void b(p9 a0, View a1) {}
    public static void d(g a0, Runnable a1) {}
    public static void e(g a0, Runnable a1) {}
    public static void f(p9 a0) {}
    public static void g(g a0, Runnable a1) {}
    public static void i(p9 a0) {}
}
