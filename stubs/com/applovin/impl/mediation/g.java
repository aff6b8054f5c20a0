// Stand-in for the AppLovin SDK (not the vendor's code): only the members this project calls.
package com.applovin.impl.mediation;

import android.app.Activity;
import com.applovin.mediation.adapter.parameters.MaxAdapterResponseParameters;

public class g {
    public static void a(g a0, Activity a1) {}
    public static void c(g a0, MaxAdapterResponseParameters a1, Activity a2) {}
    public static void e(g a0, MaxAdapterResponseParameters a1, Activity a2) {}
    public static void p(g a0, Activity a1) {}
    public static void q(g a0, MaxAdapterResponseParameters a1, Activity a2) {}
    public static void t(g a0, MaxAdapterResponseParameters a1, Activity a2) {}
    public static void u(g a0, MaxAdapterResponseParameters a1, Activity a2) {}
    public static void v(g a0, Activity a1) {}
    public static void w(g a0, Activity a1) {}
    public static class b {
    }
}
