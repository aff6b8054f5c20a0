// Stand-in for the Calldorado SDK (not the vendor's code): only the members this project calls.
package com.calldorado.blocking;

public class BlockedNumberActivity extends android.app.Activity {
    public static int T;
}
