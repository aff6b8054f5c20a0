// Stand-in for the Vungle SDK (not the vendor's code): only the members this project calls.
package com.vungle.ads.internal;

import com.vungle.ads.InitializationListener;
import com.vungle.ads.VungleError;

public class VungleInitializer {
    public static void a(InitializationListener a0) {}
    public static void b(InitializationListener a0, VungleError a1) {}
    public static void c(VungleInitializer a0, InitializationListener a1) {}
}
