// Stand-in for the AppLovin SDK (not the vendor's code): only the members this project calls.
package com.applovin.impl;

import com.applovin.impl.sdk.j;

public class pb {
    public static void c(j a0) {}
}
