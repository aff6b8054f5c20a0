// Stand-in for the Calldorado SDK (not the vendor's code): only the members this project calls.
package com.calldorado.util.history;

import android.content.Context;

public class HistoryUtil {
    public static HistoryList b(Context c) {
        HistoryDAO d = com.calldorado.CalldoradoApplication.r(c).z().a();
        synchronized (d) {
            HistoryList l = new HistoryList();
            l.addAll(d.rows);
            return l;
        }
    }
}
