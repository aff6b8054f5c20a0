// Written for this project from its callers (not the vendor's code).
package com.huawei.hms.audioeditor.ui.trackview;

import android.app.Activity;
import android.content.res.Resources;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;

import androidx.core.text.TextUtilsCompat;

import com.huawei.hms.audioeditor.sdk.engine.dubbing.HAEAiDubbingSpeaker;
import com.huawei.hms.audioeditor.ui.bean.SpeakerItem;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/** Layout direction, sizes and the small arithmetic the editor views share. */
public final class LayoutDirectionUtil {
    private LayoutDirectionUtil() {
    }

    /**
     * Reads the default locale on every call, so a locale change made while the app runs shows up
     * on the next call. A view's own layoutDirection attribute plays no part.
     */
    public static boolean isRtl() {
        return TextUtilsCompat.getLayoutDirectionFromLocale(Locale.getDefault()) == View.LAYOUT_DIRECTION_RTL;
    }

    /**
     * Uses TextUtils.isEmpty, which is true for null and for a zero-length string. A string of
     * spaces counts as not empty.
     */
    public static boolean isEmpty(String s) {
        return TextUtils.isEmpty(s);
    }

    /**
     * Adding 0.5 before the int cast truncates rounds positive values half up: 10 dp at density
     * 2.75 gives 27.5 + 0.5 = 28 px. It uses the system display metrics, not an activity's.
     */
    public static int dp2Px(float dp) {
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }

    /**
     * A null activity falls back to the system display metrics instead of throwing.
     */
    public static int getScreenWidth(Activity activity) {
        DisplayMetrics dm = activity != null ? activity.getResources().getDisplayMetrics()
            : Resources.getSystem().getDisplayMetrics();
        return dm.widthPixels;
    }

    /**
     * A zero divisor gives 0 instead of Infinity or NaN, so divide(5f, 0f) is 0.
     */
    public static float divide(float a, float b) {
        return b == 0 ? 0 : a / b;
    }

    public static double divide(double a, double b) {
        return b == 0 ? 0 : a / b;
    }

    /**
     * Does the same as divide(double, double), including the zero-divisor rule.
     */
    public static double div(double a, double b) {
        return b == 0 ? 0 : a / b;
    }

    public static double mul(double a, double b) {
        return a * b;
    }

    public static float multiply(float a, float b) {
        return a * b;
    }

    /**
     * a is cast to double before dividing, so the quotient keeps double precision.
     */
    public static double ratio(float a, float b) {
        return b == 0 ? 0 : (double) a / b;
    }

    /** Rounds to the given number of decimals. */
    public static double round(double v, int decimals) {
        // Scales up, rounds with Math.round and scales back: round(1.23456, 2) gives p = 100,
        // Math.round(123.456) = 123, and 123 / 100 = 1.23. Math.round breaks ties toward positive
        // infinity, so -2.5 at 0 decimals becomes -2.
        double p = Math.pow(10, decimals);
        return Math.round(v * p) / p;
    }

    /** value / unit rounded to the given decimals, e.g. a duration in ms to seconds. */
    public static double scale(long value, float unit, int decimals) {
        // Example: scale(1500, 1000f, 1) gives div = 1.5 and then round = 1.5. A unit of 0 gives 0
        // through div.
        return round(div(value, unit), decimals);
    }

    public static double scaleValue(long value, float unit, int decimals) {
        return scale(value, unit, decimals);
    }

    /** One item per speaker; the one at selected is marked selected. */
    public static List<SpeakerItem> toSpeakerItems(List<HAEAiDubbingSpeaker> speakers, int selected) {
        // A null speaker list gives an empty list. If selected is -1 or out of range, no item is
        // marked.
        List<SpeakerItem> items = new ArrayList<>();
        if (speakers != null) {
            for (int i = 0; i < speakers.size(); i++) {
                SpeakerItem item = new SpeakerItem(speakers.get(i));
                item.setSelected(i == selected);
                items.add(item);
            }
        }
        return items;
    }
}
