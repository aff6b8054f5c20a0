// Stand-in for the AppLovin SDK (not the vendor's code): only the members this project calls.
package com.applovin.impl;

public class sm {
    public static void e(sm a0) {}
    public static void f(sm a0) {}
}
