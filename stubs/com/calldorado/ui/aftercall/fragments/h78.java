// Stand-in for the Calldorado SDK (not the vendor's code): only the members this project calls.
package com.calldorado.ui.aftercall.fragments;

public class h78 {
    public static int J;
}
