// Stand-in for the Vungle SDK (not the vendor's code): only the members this project calls.
package com.vungle.ads.internal.network;

public class TpatSender {
    public static void a(TpatSender a0, String a1, String a2) {}
    public static void b(TpatSender a0, String a1) {}
}
