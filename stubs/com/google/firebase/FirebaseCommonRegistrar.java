// Stand-in for Firebase (not the vendor's code): only the members this project calls.
package com.google.firebase;

import android.content.Context;

public class FirebaseCommonRegistrar {
    public static String a(Context context) { return ""; }
    public static String b(Context context) { return ""; }
    public static String c(Context context) { return ""; }
    public static String d(Context context) { return ""; }
}
