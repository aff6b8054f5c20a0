// Stand-in for the AppLovin SDK (not the vendor's code): only the members this project calls.
package com.applovin.impl;

import android.content.DialogInterface;

public class ue {
    public static void d(ue a0) {}
    public static void e(ue a0, DialogInterface a1, int a2) {}
    public void h() {}
}
