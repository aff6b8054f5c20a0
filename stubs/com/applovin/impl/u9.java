// Stand-in for the AppLovin SDK (not the vendor's code): only the members this project calls.
package com.applovin.impl;

public class u9 {
    public static void G(u9 a0, String a1) {}
}
