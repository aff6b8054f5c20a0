// Written for this project from its callers (not the vendor's code).
package com.huawei.hms.audioeditor.ui.common.widget.dialog;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

/** A bottom pop-up with the given layout; the listener fills it in once it is inflated. */
public class TypeSelectDialog extends PopupWindow {
    public TypeSelectDialog(Activity activity, int layoutId, a_2.a_3 listener) {
        // Inflated with no parent, so the layout root's own layout params are not applied; width
        // fills and height wraps. Focusable true lets the pop-up take key events.
        super(LayoutInflater.from(activity).inflate(layoutId, null, false),
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        setBackgroundDrawable(new ColorDrawable(0xFF202020));
        // A touch outside the pop-up closes it.
        setOutsideTouchable(true);
        View content = getContentView();
        // The listener is called once, in the constructor and before the pop-up is shown, so it
        // can bind the views; it may be null.
        if (listener != null) {
            listener.a(content);
        }
    }
}
