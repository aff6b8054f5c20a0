// Stand-in for the Facebook SDK (not the vendor's code): only the members this project calls.
package com.facebook.appevents.cloudbridge;

public final class AppEventsCAPIManager {
    public static void a(com.facebook.GraphResponse response) {}
}
