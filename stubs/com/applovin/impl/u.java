// Stand-in for the AppLovin SDK (not the vendor's code): only the members this project calls.
package com.applovin.impl;

import android.os.Bundle;

public class u {
    public static o2 b(Bundle a0) { return null; }
    public static class a_2 {
        public static o2 b(Bundle a0) { return null; }
    }
}
