// Stand-in for the AppLovin SDK (not the vendor's code): only the members this project calls.
package com.applovin.impl;

import android.content.DialogInterface;
import com.applovin.impl.sdk.j;
import com.applovin.mediation.MaxDebuggerAdUnitDetailActivity;

public class x {
    public static void a(x a0, j a1, z a2, a0 a3, lb a4, dc a5) {}
    public static void b(dc a0, z a1, a0 a2, j a3, MaxDebuggerAdUnitDetailActivity a4) {}
    public static void c(x a0, DialogInterface a1) {}
}
