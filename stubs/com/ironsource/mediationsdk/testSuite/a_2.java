// Stand-in for the IronSource (LevelPlay) SDK (not the vendor's code): only the members this project calls.
package com.ironsource.mediationsdk.testSuite;

import android.view.View;
import android.view.ViewGroup;
import java.lang.ref.WeakReference;

public class a_2 {
    public WeakReference<TestSuiteActivity> a;
    public View b_3;
    public ViewGroup c;
    public View d;

    public void a() {}
}
