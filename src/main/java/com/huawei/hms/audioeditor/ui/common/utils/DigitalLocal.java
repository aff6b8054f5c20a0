// Written for this project from its callers (not the vendor's code).
package com.huawei.hms.audioeditor.ui.common.utils;

import java.text.NumberFormat;
import java.util.Locale;

/** Numbers written with the digits of the current locale. */
public final class DigitalLocal {
    private DigitalLocal() {
    }

    public static String format(int v) {
        // Builds a new formatter on each call and reads the default locale each time, so a locale
        // change takes effect at once. Grouping is applied, so 12345 becomes "12,345" in English.
        return NumberFormat.getInstance(Locale.getDefault()).format(v);
    }

    public static String format(long v) {
        return NumberFormat.getInstance(Locale.getDefault()).format(v);
    }

    public static String format(float v) {
        return format((double) v);
    }

    /** Up to two decimals, none when the value is whole. */
    public static String format(double v) {
        // At most two decimals, rounded half-even: 1.234 gives "1.23", 0.125 gives "0.12" and 3.0
        // gives "3".
        NumberFormat f = NumberFormat.getInstance(Locale.getDefault());
        f.setMaximumFractionDigits(2);
        return f.format(v);
    }
}
