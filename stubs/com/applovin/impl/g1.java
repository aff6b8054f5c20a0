// Stand-in for the AppLovin SDK (not the vendor's code): only the members this project calls.
package com.applovin.impl;

public class g1 {
    public static class b {
        public static Object c(int a0) { return null; }
        public static Object d(int a0) { return null; }
    }
}
