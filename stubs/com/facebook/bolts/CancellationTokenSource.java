// Stand-in for the Facebook SDK (not the vendor's code): only the members this project calls.
package com.facebook.bolts;

public final class CancellationTokenSource {
    public static void a(CancellationTokenSource source) {}
}
