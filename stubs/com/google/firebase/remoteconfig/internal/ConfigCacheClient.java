// Stand-in for Firebase Remote Config (not the vendor's code): only the members this project calls.
package com.google.firebase.remoteconfig.internal;

import com.google.android.gms.tasks.Task;

public class ConfigCacheClient {
    public static Object a(ConfigCacheClient client, ConfigContainer container) { return null; }
    public static Task b(ConfigCacheClient client, boolean immediately, ConfigContainer container, Void unused) { return null; }
}
