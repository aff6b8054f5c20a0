// Stand-in for the Facebook SDK (not the vendor's code): only the members this project calls.
package com.facebook;

public final class ProgressOutputStream {
    public static void a(GraphRequestBatch.Callback callback, ProgressOutputStream stream) {}
}
