// Stand-in for the Calldorado SDK (not the vendor's code): only the members this project calls.
package com.calldorado.ui.wic;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

public class _Pb {
    public final Context a;
    public final ImageView F;
    public Closer q;

    public interface Closer { void c(); }

    public _Pb(Context c) {
        a = c;
        F = new ImageView(c);
    }

    /** Shows a feature view. */
    public void f(View v) { }
}
