// Stand-in for the Calldorado SDK (not the vendor's code): only the members this project calls.
package com.calldorado.configs;

import android.content.Context;

public class CZ4 extends Section {
    public boolean l, D;

    CZ4(Context c) {
        super(c, "overlay");
        l = a.getBoolean("isFirstTimeOverlayDialog", true);
        D = com.calldorado.h78.d(c);
    }

    public void j(String key, Object value, boolean x, boolean y) { save(key, value, x, y); }
}
