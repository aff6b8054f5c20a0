// Stand-in for the AppLovin SDK (not the vendor's code): only the members this project calls.
package com.applovin.impl;

import android.view.View;

public class y4 {
    public static void b(y4 a0, View a1) {}
    public static void d(y4 a0) {}
    public static void f(y4 a0) {}
    public static void g(y4 a0) {}
}
