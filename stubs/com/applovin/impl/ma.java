// Stand-in for the AppLovin SDK (not the vendor's code): only the members this project calls.
package com.applovin.impl;

import java.util.List;

public class ma {
    public static void a(ma a0, la a1, Object a2, List<?> a3) {}
}
