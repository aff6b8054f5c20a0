// Stand-in for the AppLovin SDK (not the vendor's code): only the members this project calls.
package com.applovin.impl.adview;

import android.view.MotionEvent;
import android.view.View;

public class b {
    public static boolean b(MotionEvent a0, View a1) { return false; }
}
