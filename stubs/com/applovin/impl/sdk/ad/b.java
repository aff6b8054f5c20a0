// Stand-in for the AppLovin SDK (not the vendor's code): only the members this project calls.
package com.applovin.impl.sdk.ad;

import android.view.MotionEvent;
import androidx.arch.core.util.Function;
import com.applovin.impl.tl;

public class b {
    public static Object B(tl a0) { return null; }
    public static Object E(tl a0) { return null; }
    public static Object G(b a0, MotionEvent a1, boolean a2, tl a3) { return null; }
    public static Object H(tl a0) { return null; }
    public static Object I(tl a0) { return null; }
    public static void K(String a0, tl a1) {}
    public static Object M(tl a0) { return null; }
    public static Object O(tl a0) { return null; }
    public static Object P(tl a0) { return null; }
    public static Object T(tl a0) { return null; }
    public static Object W(tl a0) { return null; }
    public static Object x(tl a0) { return null; }
    public static Object z(Function a0, tl a1) { return null; }
}
