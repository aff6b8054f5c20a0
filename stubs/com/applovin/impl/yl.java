// Stand-in for the AppLovin SDK (not the vendor's code): only the members this project calls.
package com.applovin.impl;

public class yl {
    public static void a(yl a0, Thread a1, long a2) {}
}
