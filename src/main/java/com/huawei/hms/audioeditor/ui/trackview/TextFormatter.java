// Written for this project from its callers (not the vendor's code).
package com.huawei.hms.audioeditor.ui.trackview;

/** A StringBuilder started with the given text. */
public final class TextFormatter {
    private TextFormatter() {
    }

    /**
     * The builder holds the given text plus the default 16 characters of spare capacity. A null
     * start throws NullPointerException in StringBuilder's constructor.
     */
    public static StringBuilder builder(String start) {
        return new StringBuilder(start);
    }

    /**
     * Same as builder. Each call returns a new, independent builder.
     */
    public static StringBuilder newBuilder(String start) {
        return builder(start);
    }

    public static StringBuilder format(String start) {
        return builder(start);
    }
}
