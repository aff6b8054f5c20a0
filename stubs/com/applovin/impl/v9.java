// Stand-in for the AppLovin SDK (not the vendor's code): only the members this project calls.
package com.applovin.impl;

public class v9 {
    public static void E(v9 a0) {}
    public static void F(v9 a0) {}
    public static void G(v9 a0) {}
    public static void H(v9 a0) {}
    public static void I(v9 a0) {}
    public static void J(v9 a0) {}
    public static void K(v9 a0) {}
    public static void L(v9 a0, String a1) {}
    public static void M(v9 a0) {}
}
