// Stand-in for the Calldorado SDK (not the vendor's code): only the members this project calls.
package com.calldorado.configs;

import android.content.Context;

public class _Pb extends Section {
    public boolean c0, d0;
    public long s;
    public long f;
    public String m0;

    _Pb(Context c) {
        super(c, "app");
        d0 = a.getBoolean("darkMode", false);
        m0 = a.getString("googlePlayReferral", "");
    }

    /** Dark mode. */
    public boolean E() { return d0; }

    public void t(String key, Object value, boolean x, boolean y) { save(key, value, x, y); }
}
