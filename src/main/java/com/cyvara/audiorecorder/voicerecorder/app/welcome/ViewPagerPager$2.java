/*
 * A touch listener that throws a NullPointerException on ACTION_UP or ACTION_DOWN and returns
 * false for any other action, leaving the event unconsumed.
 */
package com.cyvara.audiorecorder.voicerecorder.app.welcome;

import android.view.MotionEvent;
import android.view.View;

class ViewPagerPager$2 implements View.OnTouchListener {
    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            throw null;
        }
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            throw null;
        }
        return false;
    }
}
