// Stand-in for the AppLovin SDK (not the vendor's code): only the members this project calls.
package com.applovin.impl;

public class ec {
    public static interface a {
        void a(lb a0, dc a1);
    }
    public static interface a_2 {
        void a(lb a0, dc a1);
    }
}
