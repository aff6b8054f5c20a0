// Stand-in for the Calldorado SDK (not the vendor's code): only the members this project calls.
package com.calldorado.permissions;

import android.app.Activity;
import android.app.Dialog;

public class PermissionCheckActivity extends Activity {
    public static int o0;
    public Dialog T;
    public String[] V = new String[0];
    public int[] W = new int[0];
    public boolean c0, h0, i0, l0;

    public void c1() { finish(); }

    public void i1() { finish(); }
}
