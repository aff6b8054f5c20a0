// Stand-in for the Vungle SDK (not the vendor's code): only the members this project calls.
package com.vungle.ads.internal.session;

public class UnclosedAdDetector {
    public static void a(UnclosedAdDetector a0) {}
    public static void b(UnclosedAdDetector a0, String a1) {}
    public static void c(UnclosedAdDetector a0) {}
}
