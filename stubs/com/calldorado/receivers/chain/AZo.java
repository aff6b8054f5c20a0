// Stand-in for the Calldorado SDK (not the vendor's code): only the members this project calls.
package com.calldorado.receivers.chain;

import android.content.Context;

public class AZo {
    /** Loads an article's content; there is no server here, so the callback is told it failed. */
    public static void c(Context c, String id, com.calldorado.ui.news.h78.h78_2 cb) { cb.onError(); }
}
