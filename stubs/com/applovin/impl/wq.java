// Stand-in for the AppLovin SDK (not the vendor's code): only the members this project calls.
package com.applovin.impl;

public class wq {
    public static class a_2 {
        public static void a(a_2 a0, String a1, long a2, long a3) {}
        public static void b(a_2 a0, String a1) {}
        public static void c(a_2 a0, Object a1, long a2) {}
        public static void e(a_2 a0, int a1, long a2) {}
        public static void f(a_2 a0, n5 a1) {}
        public static void g(a_2 a0, Exception a1) {}
        public static void h(a_2 a0, xq a1) {}
        public static void i(a_2 a0, n5 a1) {}
        public static void j(a_2 a0, int a1, long a2) {}
    }
}
