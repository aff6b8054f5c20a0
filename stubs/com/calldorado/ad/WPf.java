// Stand-in for the Calldorado SDK (not the vendor's code): only the members this project calls.
package com.calldorado.ad;

import android.content.Context;
import com.calldorado.CalldoradoApplication;

public class WPf {
    public enum fpf { DFP }

    public static void j(CalldoradoApplication app) { }
    public static void d(Context c, fpf network, long loadMs) { }
    public static void i(Context c, fpf network, long loadMs) { }

    /** Key of the default ad provider for a placement. */
    public static String h(_Pb.h78 placement) { return placement.name().toLowerCase(java.util.Locale.ROOT); }
}
