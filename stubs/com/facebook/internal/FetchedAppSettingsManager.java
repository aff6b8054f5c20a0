// Stand-in for the Facebook SDK (not the vendor's code): only the members this project calls.
package com.facebook.internal;

public final class FetchedAppSettingsManager {
    public static void a(android.content.Context context, String applicationId, String key) {}
    public static void b(FetchedAppSettingsCallback callback) {}

    public interface FetchedAppSettingsCallback {
    }
}
