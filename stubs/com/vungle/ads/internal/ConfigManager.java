// Stand-in for the Vungle SDK (not the vendor's code): only the members this project calls.
package com.vungle.ads.internal;

import android.content.Context;

public class ConfigManager {
    public static void b(Context a0, String a1) {}
}
