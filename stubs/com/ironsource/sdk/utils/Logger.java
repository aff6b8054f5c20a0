// Stand-in for the IronSource (LevelPlay) SDK (not the vendor's code): only the members this project calls.
package com.ironsource.sdk.utils;

public class Logger {
    public static void i(String tag, String message) {
        android.util.Log.i(tag, String.valueOf(message));
    }
}
