// Stand-in for the Calldorado SDK (not the vendor's code): only the members this project calls.
package com.calldorado.ui.debug_dialog_items.debug_fragments;

import android.content.Context;
import android.view.View;
import android.widget.TextView;
import com.calldorado.util.history.HistoryList;

/** Debug page listing the stored history. */
public class fpf extends h78 {
    TextView t;

    public void y0(HistoryList list) { if (t != null) t.setText(String.valueOf(list)); }

    @Override public String m0() { return "History"; }
    @Override public View n0(View view) { return t = new TextView(Y); }
    @Override public void p0(View layout) { }
    @Override public void q0() { }
    @Override public int s0() { return -1; }
}
