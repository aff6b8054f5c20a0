// Stand-in for the Calldorado SDK (not the vendor's code): only the members this project calls.
package com.calldorado;

import android.content.Context;

public class ThirdPartyLibraries {
    /** Third-party data collection never runs in this stand-in. */
    public static boolean c(Context c) {
        return false;
    }

    public static boolean d(Context c) {
        return false;
    }
}
