// Stand-in for the Calldorado SDK (not the vendor's code): only the members this project calls.
package com.calldorado.ui.wic;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

public class WicActionButton extends FrameLayout {
    public WicActionButton(Context c) { super(c); }

    public View getFeatureView() { return getChildCount() > 0 ? getChildAt(0) : this; }

    public interface OnActionClicked {
        void b(WicActionButton button);
    }
}
