// Stand-in for the AppLovin SDK (not the vendor's code): only the members this project calls.
package com.applovin.impl;

public class q9 {
    public static void E(q9 a0) {}
    public static void F(q9 a0) {}
    public static void G(q9 a0) {}
}
