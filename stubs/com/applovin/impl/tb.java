// Stand-in for the AppLovin SDK (not the vendor's code): only the members this project calls.
package com.applovin.impl;

import android.content.Context;
import android.content.DialogInterface;
import android.view.ViewGroup;
import com.applovin.adview.AppLovinFullscreenAdViewObserver;

public class tb {
    public static void b(Runnable a0, DialogInterface a1) {}
    public static void d(tb a0, Context a1, AppLovinFullscreenAdViewObserver a2, ViewGroup a3) {}
    public static void f(tb a0, Context a1, long a2) {}
}
