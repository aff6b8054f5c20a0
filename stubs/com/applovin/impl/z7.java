// Stand-in for the AppLovin SDK (not the vendor's code): only the members this project calls.
package com.applovin.impl;

import java.util.UUID;

public class z7 {
    public static interface c {
        z7 a(UUID a0);
    }
}
