// Stand-in for the AppLovin SDK (not the vendor's code): only the members this project calls.
package com.applovin.impl;

public class x9 {
    public static void E(x9 a0) {}
    public static void F(x9 a0) {}
    public static void G(x9 a0) {}
    public static void H(x9 a0) {}
}
