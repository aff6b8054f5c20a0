// Stand-in for the Facebook SDK (not the vendor's code): only the members this project calls.
package com.facebook.internal;

public final class FetchedAppGateKeepersManager {
    public static void a(Callback callback) {}
    public static void b(android.content.Context context, String applicationId, String key) {}

    public interface Callback {
    }
}
