// Stand-in for the AppLovin SDK (not the vendor's code): only the members this project calls.
package com.applovin.impl;

public class hc {
    public static interface a {
        void a(Object a0);
    }
    public static interface a_2 {
        void a(Object a0);
    }
    public static interface b {
        void a(Object a0, b9 a1);
    }
}
