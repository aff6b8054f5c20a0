// Stand-in for the audio-editor kit (not the vendor's code): only the members this project calls.
package com.huawei.hms.audioeditor.sdk.util;

public final class NumUtil {
    private NumUtil() {
    }

    public static boolean isEquals(float a, float b) {
        return Math.abs(a - b) < 1e-6f;
    }

    public static boolean isEquals(Float a, Float b) {
        if (a == null || b == null) {
            return a == b;
        }
        return isEquals(a.floatValue(), b.floatValue());
    }
}
