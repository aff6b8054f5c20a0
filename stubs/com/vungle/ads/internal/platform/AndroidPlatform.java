// Stand-in for the Vungle SDK (not the vendor's code): only the members this project calls.
package com.vungle.ads.internal.platform;

import androidx.core.util.Consumer;

public class AndroidPlatform {
    public static void a(AndroidPlatform a0, Consumer<?> a1) {}
    public static void b(AndroidPlatform a0, Object a1) {}
}
