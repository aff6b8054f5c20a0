// Stand-in for the AppLovin SDK (not the vendor's code): only the members this project calls.
package com.applovin.impl;

import com.applovin.impl.adview.b;

public class tr {
    public static void b(b a0) {}
}
