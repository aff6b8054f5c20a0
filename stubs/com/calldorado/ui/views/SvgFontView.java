// Stand-in for the Calldorado SDK (not the vendor's code): only the members this project calls.
package com.calldorado.ui.views;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.TextView;

/** An icon drawn as a glyph from a string resource. */
public class SvgFontView extends TextView {
    public SvgFontView(Context c, int glyphRes) {
        super(c);
        setGravity(Gravity.CENTER);
        setText(glyphRes);
    }

    public void setColor(int color) { setTextColor(color); }

    public void setSize(int dp) { setTextSize(TypedValue.COMPLEX_UNIT_DIP, dp); }
}
