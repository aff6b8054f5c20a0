// Stand-in for the Calldorado SDK (not the vendor's code): only the members this project calls.
package com.calldorado.ui.dialogs;

import android.view.View;
import android.view.ViewGroup;

public class DialogHandler$OverlayConfirmListener implements View.OnClickListener {
    private final View overlay;
    private final ViewGroup root;
    private final DialogHandler.ConfirmationCallback cb;

    public DialogHandler$OverlayConfirmListener(Object unused, View overlay, ViewGroup root, DialogHandler.ConfirmationCallback cb) {
        this.overlay = overlay;
        this.root = root;
        this.cb = cb;
    }

    @Override
    public void onClick(View v) {
        if (root != null) root.removeView(overlay);
        if (cb != null) answer(cb);
    }

    void answer(DialogHandler.ConfirmationCallback cb) {
        cb.onConfirm();
    }
}
