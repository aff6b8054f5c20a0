// Stand-in for the AppLovin SDK (not the vendor's code): only the members this project calls.
package com.applovin.impl;

public class yc {
    public static k8[] i() { return new k8[0]; }
}
