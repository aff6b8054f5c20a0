// Stand-in for the AppLovin SDK (not the vendor's code): only the members this project calls.
package com.applovin.impl;

public class x1 {
    public static void a(x1 a0, Runnable a1) {}
}
