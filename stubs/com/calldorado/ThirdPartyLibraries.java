// Stand-in for the Calldorado SDK (not the vendor's code): only the members this project calls.
package com.calldorado;

import android.content.Context;

public class ThirdPartyLibraries {
    public Context a;
    public com.calldorado.configs.Configs b;
    /** Receives the data-collection SDK's key broadcasts. */
    public android.content.BroadcastReceiver c;

    /** Prepares the fields before the data-collection check; nothing to prepare here. */
    public void b() { }

    /** Third-party data collection never runs in this stand-in. */
    public static boolean c(Context c) {
        return false;
    }

    public static boolean d(Context c) {
        return false;
    }
}
