// Stand-in for the AppLovin SDK (not the vendor's code): only the members this project calls.
package com.applovin.impl;

public class pf {
    public static k8[] h() { return new k8[0]; }
}
