// Stand-in for the AppLovin SDK (not the vendor's code): only the members this project calls.
package com.applovin.impl;

public class sg {
    public static void i(sg a0, boolean a1) {}
    public static void j(sg a0) {}
    public static void k(sg a0) {}
    public static void l(sg a0) {}
    public static void m(sg a0) {}
    public static void n(sg a0) {}
    public static void o(sg a0) {}
    public static void p(sg a0) {}
    public static void q(sg a0) {}
    public static void s(sg a0) {}
    public static void t(sg a0) {}
    public static void u(sg a0) {}
}
