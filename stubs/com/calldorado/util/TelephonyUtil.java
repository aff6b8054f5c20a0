// Stand-in for the Calldorado SDK (not the vendor's code): only the members this project calls.
package com.calldorado.util;

import android.content.Context;

public class TelephonyUtil {
    /** Splits a number into {number, prefix}; "+CC..." gives the country code as prefix. */
    public static String[] p(Context c, String number) {
        if (number == null) return null;
        String n = number.replaceAll("[^0-9+]", "");
        if (n.startsWith("+") && n.length() > 3) return new String[]{n.substring(3), n.substring(0, 3)};
        return new String[]{n, ""};
    }
}
