// Stand-in for the Calldorado SDK (not the vendor's code): only the members this project calls.
package com.calldorado.ad;

import android.content.Context;
import java.util.HashMap;
import unnamed.AdZoneProfile;

/** The ad zones sent by the server, by zone key; without a server there are none. */
public class AdContainer {
    final Zones zones = new Zones();

    public AdContainer(Context c) { }

    public Zones a() { return zones; }

    public static class Zones extends HashMap<String, AdZoneProfile> {
        public AdZoneProfile b(String key) { return get(key); }
    }
}
