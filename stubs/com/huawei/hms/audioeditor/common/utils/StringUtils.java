// Stand-in for the audio-editor kit (not the vendor's code): only the members this project calls.
package com.huawei.hms.audioeditor.common.utils;

import java.util.ArrayList;

public final class StringUtils {
    private StringUtils() {
    }

    /** Joins the items with commas; null gives "". */
    public static String listToString(ArrayList<String> list) {
        return list == null ? "" : String.join(",", list);
    }
}
