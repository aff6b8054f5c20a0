// Stand-in for the Calldorado SDK (not the vendor's code): only the members this project calls.
package com.calldorado.configs;

import android.content.Context;

public class YZt extends Section {
    public boolean j, g, h;
    public int e;

    YZt(Context c) {
        super(c, "wic_state");
        j = a.getBoolean("cfgWicPermissionDeniedBefore", false);
        h = a.getBoolean("isFirstTimeWic", true);
    }

    public void f(boolean firstTime) { i("isFirstTimeWic", h = firstTime, true, false); }

    public void i(String key, Object value, boolean x, boolean y) { save(key, value, x, y); }
}
