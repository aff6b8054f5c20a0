// Stand-in for the Calldorado SDK (not the vendor's code): only the members this project calls.
package com.calldorado.ui.dialogs;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;

/** While the text has focus the suggestions hide and the keyboard shows. */
public class DialogHandler$SmsFocusChangeListener implements View.OnFocusChangeListener {
    private final ListView list;
    private final LinearLayout bottom;

    public DialogHandler$SmsFocusChangeListener(FrameLayout container, Activity a, ListView list, LinearLayout.LayoutParams lp, LinearLayout bottom) {
        this.list = list;
        this.bottom = bottom;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        list.setVisibility(hasFocus ? View.GONE : View.VISIBLE);
        if (hasFocus) v.post(DialogHandler.showKeyboardRunnable);
        bottom.requestLayout();
    }
}
