// Stand-in for the AppLovin SDK (not the vendor's code): only the members this project calls.
package com.applovin.impl;

public class xa {
    public static boolean c(int a0, int a1, int a2, int a3, int a4) { return false; }
    public static interface a_2 {
        boolean a(int a0, int a1, int a2, int a3, int a4);
    }
}
