// Stand-in for the AppLovin SDK (not the vendor's code): only the members this project calls.
package com.applovin.impl;

public class q1 {
    public static class a_2 {
        public static void c(a_2 a0, n5 a1) {}
        public static void d(a_2 a0, n5 a1) {}
        public static void e(a_2 a0, String a1, long a2, long a3) {}
        public static void g(a_2 a0, boolean a1) {}
        public static void h(a_2 a0, Exception a1) {}
        public static void i(a_2 a0, Exception a1) {}
        public static void j(a_2 a0, long a1) {}
    }
}
