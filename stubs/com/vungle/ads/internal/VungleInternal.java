// Stand-in for the Vungle SDK (not the vendor's code): only the members this project calls.
package com.vungle.ads.internal;

public class VungleInternal {
    public static Object a(kotlin.Lazy<?> a0) { return null; }
}
