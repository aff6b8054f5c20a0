// Stand-in for the AppLovin SDK (not the vendor's code): only the members this project calls.
package com.applovin.impl;

import android.app.Activity;

public class r {
    public static interface b {
        void a(Activity a0);
    }
}
