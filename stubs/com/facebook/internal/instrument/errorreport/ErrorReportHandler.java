// Stand-in for the Facebook SDK (not the vendor's code): only the members this project calls.
package com.facebook.internal.instrument.errorreport;

public final class ErrorReportHandler {
    public static void b(java.util.ArrayList reports, com.facebook.GraphResponse response) {}
}
