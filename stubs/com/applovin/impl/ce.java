// Stand-in for the AppLovin SDK (not the vendor's code): only the members this project calls.
package com.applovin.impl;

public class ce {
    public static class a_2 {
        public static void c(a_2 a0, ce a1, nc a2, ud a3) {}
        public static void d(a_2 a0, ce a1, nc a2, ud a3) {}
        public static void e(a_2 a0, ce a1, nc a2, ud a3) {}
    }
}
