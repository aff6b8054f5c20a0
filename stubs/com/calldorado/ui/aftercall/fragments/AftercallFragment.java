// Stand-in for the Calldorado SDK (not the vendor's code): only the members this project calls.
package com.calldorado.ui.aftercall.fragments;

import androidx.fragment.app.Fragment;
import kotlin.jvm.functions.Function1;

public class AftercallFragment extends Fragment {
    public static void i(int page, Function1<Object, Object> cb) { }

    public static void j(AftercallFragment f) { }
}
