// Stand-in for the AppLovin SDK (not the vendor's code): only the members this project calls.
package com.applovin.impl;

import com.applovin.mediation.MaxError;

public class xm {
    public static void i(xm a0, MaxError a1) {}
}
