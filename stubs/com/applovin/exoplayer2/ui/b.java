// Stand-in for the AppLovin SDK (not the vendor's code): only the members this project calls.
package com.applovin.exoplayer2.ui;

import android.animation.ValueAnimator;

public class b {
    public static void a(b a0, ValueAnimator a1) {}
    public static void b(b a0) {}
}
