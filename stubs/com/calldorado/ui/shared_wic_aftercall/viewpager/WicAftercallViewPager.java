// Stand-in for the Calldorado SDK (not the vendor's code): only the members this project calls.
package com.calldorado.ui.shared_wic_aftercall.viewpager;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

public class WicAftercallViewPager extends FrameLayout {
    public View d = this;

    public WicAftercallViewPager(Context c) { super(c); }

    public interface OnScrollListener {
        void a(int page);
    }
}
