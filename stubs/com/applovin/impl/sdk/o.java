// Stand-in for the AppLovin SDK (not the vendor's code): only the members this project calls.
package com.applovin.impl.sdk;

public class o {
    public static void a(o a0, Long a1, Object a2) {}
    public static void b(o a0, Long a1) {}
}
