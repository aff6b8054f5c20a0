// Stand-in for the AppLovin SDK (not the vendor's code): only the members this project calls.
package com.applovin.impl;

import android.os.Bundle;

public class vd {
    public static o2 b(Bundle a0) { return null; }
}
