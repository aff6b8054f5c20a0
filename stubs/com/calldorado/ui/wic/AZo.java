// Stand-in for the Calldorado SDK (not the vendor's code): only the members this project calls.
package com.calldorado.ui.wic;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

/** Drags the overlay window with the finger. */
public class AZo implements View.OnTouchListener {
    final GestureDetector gd;
    final WindowManager wm;
    final WindowManager.LayoutParams lp;
    final ViewGroup view;
    float y0, ty;

    public AZo(Context c, boolean b, GestureDetector gd, WindowManager wm, Object o, WindowManager.LayoutParams lp, ViewGroup view) {
        this.gd = gd;
        this.wm = wm;
        this.lp = lp;
        this.view = view;
    }

    @Override
    public boolean onTouch(View v, MotionEvent e) {
        if (gd != null && gd.onTouchEvent(e)) return true;
        if (e.getAction() == MotionEvent.ACTION_DOWN) {
            y0 = lp.y;
            ty = e.getRawY();
        } else if (e.getAction() == MotionEvent.ACTION_MOVE) {
            lp.y = Math.round(y0 + e.getRawY() - ty);
            wm.updateViewLayout(view, lp);
        }
        return true;
    }
}
