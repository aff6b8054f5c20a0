// Stand-in for the AppsFlyer SDK (not the vendor's code): only the members this project calls.
package com.appsflyer.internal.models;

import java.io.File;

/** String and file helpers that real code relies on. */
public class a_2 {
    /** Appends the number to the message and logs it under the tag. */
    public static void q(StringBuilder message, int value, String tag) {
        message.append(value);
        android.util.Log.d(tag, message.toString());
    }

    /** Whether a file exists at the path. */
    public static boolean s(String path) {
        return path != null && new File(path).exists();
    }
}
