// Stand-in for the Calldorado SDK (not the vendor's code): only the members this project calls.
package com.calldorado.configs;

import android.content.Context;

public class h78 extends Section {
    public long s;
    public int t;
    public boolean u;
    public String K = "";
    /** Ad loading settings: preload on, sequential loading, preload amount, fail threshold, backfill delays (ms). */
    public boolean O = true, N;
    public int P = 1, Q = 2, R = 1000, S = 3000;

    h78(Context c) {
        super(c, "favourites");
        s = a.getLong("favouriteTimestamp", 0);
        t = a.getInt("favouriteCount", 0);
        u = a.getBoolean("favoriteTimeout", false);
    }

    public void s(String key, Object value, boolean x, boolean y) { save(key, value, x, y); }
}
