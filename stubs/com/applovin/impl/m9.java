// Stand-in for the AppLovin SDK (not the vendor's code): only the members this project calls.
package com.applovin.impl;

import java.util.UUID;

public class m9 {
    public static z7 d(UUID a0) { return null; }
}
