// Stand-in for the Facebook SDK (not the vendor's code): only the members this project calls.
package com.facebook.appevents.aam;

public final class MetadataViewObserver {
    public static void a(android.view.View view, MetadataViewObserver observer) {}
}
