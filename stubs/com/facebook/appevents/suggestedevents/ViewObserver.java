// Stand-in for the Facebook SDK (not the vendor's code): only the members this project calls.
package com.facebook.appevents.suggestedevents;

public final class ViewObserver {
    public static void a(ViewObserver observer) {}
}
