// Stand-in for the Calldorado SDK (not the vendor's code): only the members this project calls.
package com.calldorado.ui.debug_dialog_items.debug_fragments;

import android.view.View;

public abstract class DebugFragmentBase extends h78 {
    public abstract String getTitle();
    public abstract View createView(View inflater);
    public abstract void onViewCreated(View view);
    public abstract void onViewDestroyed();
    public abstract int getLayoutResId();

    @Override public String m0() { return getTitle(); }
    @Override public View n0(View view) { return createView(view); }
    @Override public void p0(View layout) { onViewCreated(layout); }
    @Override public void q0() { onViewDestroyed(); }
    @Override public int s0() { return getLayoutResId(); }
}
