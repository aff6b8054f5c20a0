// Written for this project from its callers (not the vendor's code).
package com.huawei.hms.audioeditor.ui.common.utils;

import android.app.Activity;
import android.content.Context;

/** dp to px and screen sizes. */
public final class DensityUtil {
    private DensityUtil() {
    }

    public static int dp2Px(Context context, float dp) {
        // Adding 0.5 before the int cast rounds to nearest for positive values: 10 dp at density
        // 2.75 gives 27.5 + 0.5, so 28 px rather than 27. For negative values the cast truncates
        // toward zero, so -10 dp gives -27.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * Same result as dp2Px under another spelling, as is dpToPx.
     */
    public static int dp2px(Context context, float dp) {
        return dp2Px(context, dp);
    }

    public static int dpToPx(Context context, float dp) {
        return dp2Px(context, dp);
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Activity activity) {
        return activity.getResources().getDisplayMetrics().heightPixels;
    }

    /** Height of a bottom editing panel: 40% of the screen. */
    public static int getPanelHeight(Activity activity) {
        // The product is truncated: a 2340 px screen gives 936 px.
        return (int) (getScreenHeight(activity) * 0.4f);
    }
}
