// Stand-in for the AppLovin SDK (not the vendor's code): only the members this project calls.
package com.applovin.impl.sdk;

public class f {
    public static void b(a_2 a0, int a1) {}
    public static class a_2 {
    }
}
