// Stand-in for the Facebook SDK (not the vendor's code): only the members this project calls.
package com.facebook.internal.instrument;

public final class InstrumentManager {
    public static void a(boolean enabled) {}
    public static void b(boolean enabled) {}
    public static void c(boolean enabled) {}
}
