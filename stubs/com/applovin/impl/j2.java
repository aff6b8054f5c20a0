// Stand-in for the AppLovin SDK (not the vendor's code): only the members this project calls.
package com.applovin.impl;

public class j2 {
    public static void i(j2 a0) {}
    public static void j(j2 a0) {}
}
