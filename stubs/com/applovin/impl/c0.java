// Stand-in for the AppLovin SDK (not the vendor's code): only the members this project calls.
package com.applovin.impl;

import com.applovin.impl.sdk.j;
import com.applovin.mediation.MaxDebuggerAdUnitDetailActivity;
import com.applovin.mediation.MaxDebuggerAdUnitWaterfallsListActivity;
import java.util.List;

public class c0 {
    public static void a(c0 a0, List a1, j a2, lb a3, dc a4) {}
    public static void b(z a0, j a1, MaxDebuggerAdUnitDetailActivity a2) {}
    public static void c(z a0, j a1, MaxDebuggerAdUnitWaterfallsListActivity a2) {}
}
