// Stand-in for the Vungle SDK (not the vendor's code): only the members this project calls.
package com.vungle.ads.internal.ui.view;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

public class MRAIDAdWidget extends FrameLayout {
    public MRAIDAdWidget(Context context) { super(context); }
    public static boolean a(MRAIDAdWidget a0, View a1, MotionEvent a2) { return false; }
}
