// Stand-in for the Calldorado SDK (not the vendor's code): only the members this project calls.
package com.calldorado.receivers.chain;

import android.content.Context;

public class AZo {
    /** Loads an article's content; with no server the callback is not called. */
    public static void c(Context c, String id, com.calldorado.ui.news.h78.h78_2 cb) { }
}
