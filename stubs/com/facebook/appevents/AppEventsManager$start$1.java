// Stand-in for the Facebook SDK (not the vendor's code): only the members this project calls.
package com.facebook.appevents;

public final class AppEventsManager$start$1 {
    public static void a(boolean enabled) {}
    public static void b(boolean enabled) {}
    public static void c(boolean enabled) {}
    public static void d(boolean enabled) {}
    public static void e(boolean enabled) {}
    public static void f(boolean enabled) {}
}
