// Stand-in for the Calldorado SDK (not the vendor's code): only the members this project calls.
package com.calldorado.ad;

import com.calldorado.ad.data_models.AdProfileModel;

/** One ad load result; higher bid sorts first. */
public class AdResultSet implements Comparable<AdResultSet> {
    public boolean c;
    public h78 b;
    public AdProfileModel g;
    public String h;
    public long f = System.currentTimeMillis();
    public double d;

    public enum LoadedFrom { AFTERCALL_INTENT, CALL, CARD_LIST, LIVE_NEWS, WEATHER }

    /** Filled with a loader. */
    public boolean b() { return c && b != null; }

    @Override
    public int compareTo(AdResultSet o) { return Double.compare(o.d, d); }
}
