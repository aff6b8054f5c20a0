// Stand-in for the Calldorado SDK (not the vendor's code): only the members this project calls.
package com.calldorado.ui.debug_dialog_items.debug_fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.fragment.app.Fragment;

/** Base of the debug screen's pages: title m0, layout s0 (or -1), view n0, created p0, destroyed q0. */
public abstract class h78 extends Fragment {
    public Context Y;

    public abstract String m0();
    public abstract View n0(View view);
    public abstract void p0(View layout);
    public abstract void q0();
    public abstract int s0();

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        Y = context;
        com.calldorado.CalldoradoApplication.r(context);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle state) {
        int id = s0();
        return n0(id > 0 ? inflater.inflate(id, container, false) : new FrameLayout(inflater.getContext()));
    }

    @Override
    public void onViewCreated(View view, Bundle state) { p0(view); }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        q0();
    }

    public View createDivider() {
        View v = new View(getContext());
        v.setLayoutParams(new ViewGroup.LayoutParams(-1, 2));
        v.setBackgroundColor(0xFFBDBDBD);
        return v;
    }
}
