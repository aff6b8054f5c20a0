// Stand-in for the AppLovin SDK (not the vendor's code): only the members this project calls.
package com.applovin.impl;

import android.view.View;

public class u6 {
    public static void a(u6 a0, View a1) {}
}
