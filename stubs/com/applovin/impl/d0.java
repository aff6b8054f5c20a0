// Stand-in for the AppLovin SDK (not the vendor's code): only the members this project calls.
package com.applovin.impl;

import android.view.View;

public class d0 {
    public static void a(d0 a0, View a1) {}
    public static void b(d0 a0, View a1) {}
}
