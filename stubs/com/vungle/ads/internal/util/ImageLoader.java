// Stand-in for the Vungle SDK (not the vendor's code): only the members this project calls.
package com.vungle.ads.internal.util;

import kotlin.jvm.functions.Function1;

public class ImageLoader {
    public static void a(String a0, ImageLoader a1, Function1 a2) {}
}
