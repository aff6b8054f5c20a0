// Stand-in for the AppLovin SDK (not the vendor's code): only the members this project calls.
package com.applovin.impl;

import android.app.Activity;
import com.applovin.impl.adview.a_2;

public class d5 {
    public static void a(d5 a0, a_2 a1, Activity a2, String a3) {}
}
