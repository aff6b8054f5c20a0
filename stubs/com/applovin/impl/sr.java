// Stand-in for the AppLovin SDK (not the vendor's code): only the members this project calls.
package com.applovin.impl;

import com.applovin.impl.sdk.j;

public class sr {
    public static void g(j a0) {}
    public static void h(j a0) {}
}
