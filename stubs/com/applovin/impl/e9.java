// Stand-in for the AppLovin SDK (not the vendor's code): only the members this project calls.
package com.applovin.impl;

public class e9 {
    public static k8[] e() { return new k8[0]; }
}
