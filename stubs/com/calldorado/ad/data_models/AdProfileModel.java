// Stand-in for the Calldorado SDK (not the vendor's code): only the members this project calls.
package com.calldorado.ad.data_models;

import android.content.Context;
import com.calldorado.ad.AdResultSet;

public class AdProfileModel {
    public String o, D;
    /** Network name and ad format. */
    public String i = "", l = "";
    /** False forces a no-fill. */
    public boolean w = true;
    public AdResultSet.LoadedFrom B;
    public long expireMs = 3600000;

    /** How long a loaded ad stays usable. */
    public long c(Context c, String from) { return expireMs; }

    /** Whether this profile may load now. */
    public boolean e(Context c) { return o != null && !o.isEmpty(); }
}
