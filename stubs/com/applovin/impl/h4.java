// Stand-in for the AppLovin SDK (not the vendor's code): only the members this project calls.
package com.applovin.impl;

import android.content.DialogInterface;
import android.net.Uri;

public class h4 {
    public static void c(Uri a0, DialogInterface a1, int a2) {}
}
