// Stand-in for the AppLovin SDK (not the vendor's code): only the members this project calls.
package com.applovin.impl;

public class vb {
    public static interface b {
        void a(Object a0);
    }
}
