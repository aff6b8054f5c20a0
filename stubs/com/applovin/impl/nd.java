// Stand-in for the AppLovin SDK (not the vendor's code): only the members this project calls.
package com.applovin.impl;

import java.util.List;

public class nd {
    public static List b(String a0, boolean a1, boolean a2) throws c { return java.util.Collections.emptyList(); }
    public static class c extends Exception {
    }
}
