// Stand-in for the AppLovin SDK (not the vendor's code): only the members this project calls.
package com.applovin.impl;

import android.os.Bundle;

public class o2 {
    public static interface a_2 {
        o2 a(Bundle a0);
    }
}
