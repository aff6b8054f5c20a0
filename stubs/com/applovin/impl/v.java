// Stand-in for the AppLovin SDK (not the vendor's code): only the members this project calls.
package com.applovin.impl;

public class v {
    public static void a(v a0, b a1, String a2, String a3) {}
    public static class b {
    }
}
