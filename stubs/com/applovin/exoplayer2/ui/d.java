// Stand-in for the AppLovin SDK (not the vendor's code): only the members this project calls.
package com.applovin.exoplayer2.ui;

public class d {
    public void a() {}
    public static void u(d a0) {}
}
