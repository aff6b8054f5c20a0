// Stand-in for the AppLovin SDK (not the vendor's code): only the members this project calls.
package com.applovin.impl;

public class xp {
    public static Thread a(Runnable runnable, String name) { return new Thread(runnable, name); }
}
