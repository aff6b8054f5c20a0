// Stand-in for the AppLovin SDK (not the vendor's code): only the members this project calls.
package com.applovin.impl;

public class fi {
    public static void b(a_2 a0, boolean a1, Object a2, Object a3) {}
    public static void c(Runnable a0, boolean a1, Object a2, Object a3) {}
    public static class a_2 {
    }
    public static interface b {
        void a(boolean a0, Object a1, Object a2);
    }
}
