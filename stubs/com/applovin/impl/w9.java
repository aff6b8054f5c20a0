// Stand-in for the AppLovin SDK (not the vendor's code): only the members this project calls.
package com.applovin.impl;

import android.view.MotionEvent;
import android.view.View;

public class w9 {
    public static boolean b(MotionEvent a0, View a1) { return false; }
    public static void c(com.applovin.impl.adview.l a0, long a1) {}
    public static void d(com.applovin.impl.adview.l a0, long a1) {}
}
