// Stand-in for the AppLovin SDK (not the vendor's code): only the members this project calls.
package com.applovin.impl;

import com.applovin.impl.sdk.j;
import com.applovin.mediation.MaxDebuggerAdUnitDetailActivity;
import com.applovin.mediation.MaxDebuggerWaterfallSegmentsActivity;

public class b0 {
    public static void b(z a0, lb a1, j a2, MaxDebuggerWaterfallSegmentsActivity a3) {}
    public static void c(b0 a0, j a1, z a2, lb a3, dc a4) {}
    public static void d(z a0, lb a1, j a2, MaxDebuggerAdUnitDetailActivity a3) {}
}
