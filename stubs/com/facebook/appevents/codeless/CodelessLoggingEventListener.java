// Stand-in for the Facebook SDK (not the vendor's code): only the members this project calls.
package com.facebook.appevents.codeless;

public final class CodelessLoggingEventListener {
    public static void a(android.os.Bundle parameters, String eventName) {}
}
