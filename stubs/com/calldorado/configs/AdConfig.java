// Stand-in for the Calldorado SDK (not the vendor's code): only the members this project calls.
package com.calldorado.configs;

import android.content.Context;

public class AdConfig extends Section {
    public int g, h, fanNumber, fbClickZone, enableCache;
    public String p, i;
    public boolean D;

    AdConfig(Context c) {
        super(c, "ad");
        g = a.getInt("loadType", 0);
        fanNumber = a.getInt("fanNumber", 0);
        fbClickZone = a.getInt("fbClickZone", 0);
        enableCache = a.getInt("enableCache", 0);
        p = a.getString("advertisingID", null);
    }

    /** Whether ads may show; the user is never premium here. */
    public boolean h() { return true; }

    public void j(String key, Object value, boolean x, boolean y) { save(key, value, x, y); }
}
