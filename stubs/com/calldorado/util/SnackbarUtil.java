// Stand-in for the Calldorado SDK (not the vendor's code): only the members this project calls.
package com.calldorado.util;

import android.app.Activity;
import android.view.View;
import android.widget.Toast;

public class SnackbarUtil {
    public static void d(Activity a, View v, String text) { Toast.makeText(a, text, Toast.LENGTH_SHORT).show(); }
}
