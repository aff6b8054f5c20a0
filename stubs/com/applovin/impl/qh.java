// Stand-in for the AppLovin SDK (not the vendor's code): only the members this project calls.
package com.applovin.impl;

import android.os.Bundle;

public class qh {
    public static class b {
        public static o2 b(Bundle a0) { return null; }
    }
    public static class f {
        public static o2 b(Bundle a0) { return null; }
    }
}
