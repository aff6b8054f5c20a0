// Stand-in for the Calldorado SDK (not the vendor's code): only the members this project calls.
package com.calldorado.ui.dialogs;

import android.view.View;
import android.view.ViewGroup;

public class DialogHandler$OverlayDeclineListener extends DialogHandler$OverlayConfirmListener {
    public DialogHandler$OverlayDeclineListener(Object unused, View overlay, ViewGroup root, DialogHandler.ConfirmationCallback cb) {
        super(unused, overlay, root, cb);
    }

    @Override
    void answer(DialogHandler.ConfirmationCallback cb) {
        cb.onDecline();
    }
}
