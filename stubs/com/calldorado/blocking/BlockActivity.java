// Stand-in for the Calldorado SDK (not the vendor's code): only the members this project calls.
package com.calldorado.blocking;

import android.app.Activity;
import android.content.Context;
import android.view.MenuItem;
import com.calldorado.configs.Configs;

public class BlockActivity extends Activity {
    public static int a0;
    public Context Q = this;
    public boolean T;
    public Configs U;

    @Override
    protected void onCreate(android.os.Bundle b) {
        super.onCreate(b);
        U = com.calldorado.CalldoradoApplication.r(this).a;
    }

    public static boolean b1(BlockActivity a, MenuItem item) { return false; }

    public void c1() { }
}
