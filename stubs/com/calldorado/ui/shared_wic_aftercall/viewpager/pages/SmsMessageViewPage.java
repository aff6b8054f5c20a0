// Stand-in for the Calldorado SDK (not the vendor's code): only the members this project calls.
package com.calldorado.ui.shared_wic_aftercall.viewpager.pages;

import android.view.MotionEvent;
import android.view.View;

public class SmsMessageViewPage {
    /** Touch on the message list; not consumed. */
    public static boolean a(MotionEvent e, View v) { return false; }
}
