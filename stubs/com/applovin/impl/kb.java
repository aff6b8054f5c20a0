// Stand-in for the AppLovin SDK (not the vendor's code): only the members this project calls.
package com.applovin.impl;

import android.content.DialogInterface;

public class kb {
    public static void a(kb a0) {}
    public static void c(kb a0, DialogInterface a1, int a2) {}
    public static void d(kb a0, DialogInterface a1, int a2) {}
    public static void e(Runnable a0, DialogInterface a1, int a2) {}
    public static void f(kb a0) {}
}
