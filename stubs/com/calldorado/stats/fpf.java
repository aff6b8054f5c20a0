// Stand-in for the Calldorado SDK (not the vendor's code): only the members this project calls.
package com.calldorado.stats;

import android.content.Context;

public class fpf {
    public static void q(Context c) { }
    public static void g(Context c, h78 batch) { batch.clear(); }
}
