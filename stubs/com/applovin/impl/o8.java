// Stand-in for the AppLovin SDK (not the vendor's code): only the members this project calls.
package com.applovin.impl;

public interface o8 {
    k8[] a();
    static k8[] c() { return new k8[0]; }
}
