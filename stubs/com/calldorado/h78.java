// Stand-in for the Calldorado SDK (not the vendor's code): only the members this project calls.
package com.calldorado;

import android.app.Activity;
import android.content.Context;
import com.calldorado.ui.settings.SettingsActivity;

public class h78 {
    /** Opens the settings screen. */
    public static void a(Activity activity) {
        activity.startActivity(new android.content.Intent(activity, SettingsActivity.class));
    }

    /** True once both conditions are accepted. */
    public static boolean d(Context c) {
        return !Calldorado.b(c).containsValue(Boolean.FALSE);
    }
}
