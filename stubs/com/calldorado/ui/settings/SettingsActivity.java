// Stand-in for the Calldorado SDK (not the vendor's code): only the members this project calls.
package com.calldorado.ui.settings;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;
import com.calldorado.CalldoradoApplication;

/** The SDK's settings screen. */
public class SettingsActivity extends Activity {
    public static int d2;
    public CalldoradoApplication R;
    public Context e0;
    public View y0;
    public CompoundButton t1, u1, v1, w1, x1, y1, z1;
    public TextView D0, E0, F0, G0, I0, J0;
    public boolean M1, X, U1, V1, W1, c2;
    public int b2;
    /** The call-category settings shown on this screen. */
    public unnamed.CallFilterSettings Z = new unnamed.CallFilterSettings();

    @Override
    protected void onCreate(Bundle b) {
        super.onCreate(b);
        e0 = this;
        R = CalldoradoApplication.r(this);
        y0 = new View(this);
        setContentView(y0);
    }

    public void t1(String label, boolean off, CompoundButton b, int index) { }
    /** Shows the options of a call category. */
    public void r1(unnamed.CallCategory category, unnamed.CallCategoryState state) { }
    public void A1() { }
    public void d1() { }
    public void g1() { }
    public void h1() { }
    public void i1() { }
    public void j1() { }
    public void o1() { }
    public void z1() { }
}
