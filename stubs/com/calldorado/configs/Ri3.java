// Stand-in for the Calldorado SDK (not the vendor's code): only the members this project calls.
package com.calldorado.configs;

import android.content.Context;

public class Ri3 extends Section {
    public boolean i, j;
    public int z;

    Ri3(Context c) {
        super(c, "block");
        i = a.getBoolean("willBlockHidden", false);
        j = a.getBoolean("willBlockInternationals", false);
    }

    public void f(String key, Object value, boolean x, boolean y) { save(key, value, x, y); }
}
