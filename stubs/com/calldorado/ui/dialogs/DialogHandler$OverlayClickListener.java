// Stand-in for the Calldorado SDK (not the vendor's code): only the members this project calls.
package com.calldorado.ui.dialogs;

import android.view.View;
import android.view.ViewGroup;

/** A tap on the dimmed area closes the overlay. */
public class DialogHandler$OverlayClickListener implements View.OnClickListener {
    private final View overlay;
    private final ViewGroup root;

    public DialogHandler$OverlayClickListener(View overlay, ViewGroup root) {
        this.overlay = overlay;
        this.root = root;
    }

    @Override
    public void onClick(View v) { if (root != null) root.removeView(overlay); }
}
