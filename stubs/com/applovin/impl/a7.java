// Stand-in for the AppLovin SDK (not the vendor's code): only the members this project calls.
package com.applovin.impl;

public class a7 {
    public static class a_2 {
        public void a() {}
        public void b() {}
        public void c() {}
        public static void a(a_2 a0, a7 a1) {}
        public static void c(a_2 a0, a7 a1) {}
        public static void d(a_2 a0, a7 a1) {}
        public static void f(a_2 a0, a7 a1) {}
    }
}
