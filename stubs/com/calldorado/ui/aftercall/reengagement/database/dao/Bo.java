// Stand-in for the Calldorado SDK (not the vendor's code): only the members this project calls.
package com.calldorado.ui.aftercall.reengagement.database.dao;

import android.content.Context;

public class Bo {
    static final Bo I = new Bo();

    public static Bo b(Context c) { return I; }

    /** Removes stale re-engagement entries; returns how many. */
    public int d() { return 0; }
}
