// Stand-in for the Facebook SDK (not the vendor's code): only the members this project calls.
package com.facebook.internal.instrument;

public final class ExceptionAnalyzer {
    public static void a(InstrumentData data, com.facebook.GraphResponse response) {}
}
