// Stand-in for the Calldorado SDK (not the vendor's code): only the members this project calls.
package com.calldorado.blocking;

import android.app.Activity;
import android.content.Context;

public class BlockFromContactsActivity extends Activity {
    /** Busy while contacts load; nothing loads here. */
    public static boolean b1() { return false; }

    /** The device's country calling prefix, if known. */
    public static String c1(Context c) { return ""; }
}
