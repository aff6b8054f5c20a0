// Stand-in for the Calldorado SDK (not the vendor's code): only the members this project calls.
package com.calldorado.ui.debug_dialog_items.waterfall;

public class SpinnerAdapter {
    public OnDeleteClickListener f;

    public interface OnDeleteClickListener {
        void c(int position);
    }
}
