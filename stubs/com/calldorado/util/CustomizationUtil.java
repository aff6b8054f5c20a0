// Stand-in for the Calldorado SDK (not the vendor's code): only the members this project calls.
package com.calldorado.util;

import android.content.Context;

public class CustomizationUtil {
    public static int dpToPx(int dp, Context c) { return Math.round(dp * c.getResources().getDisplayMetrics().density); }
    public static int dpToPx(Context c, int dp) { return dpToPx(dp, c); }
    public static int convertDpToPixels(Context c, int dp) { return dpToPx(dp, c); }
    public static int a(int dp, Context c) { return dpToPx(dp, c); }
    public static int b(Context c, int dp) { return dpToPx(dp, c); }
}
