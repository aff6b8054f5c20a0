// Stand-in for the Calldorado SDK (not the vendor's code): only the members this project calls.
package com.calldorado.ad;

import android.content.Context;

/** An ad request for a placement; no network answers, so nothing is delivered. */
public class _Pb {
    public enum h78 { NEWS_PLACEMENT, INCOMING }

    public final h78 placement;
    public final AdResultSet.LoadedFrom from;

    public _Pb(Context c, Object callback, h78 placement, AdResultSet.LoadedFrom from) {
        this.placement = placement;
        this.from = from;
    }
}
