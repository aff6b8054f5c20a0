// Stand-in for Firebase Remote Config (not the vendor's code): only the members this project calls.
package com.google.firebase.remoteconfig;

import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.internal.ConfigContainer;
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler;

/** Nothing is fetched: every value is the static default. */
public class FirebaseRemoteConfig {
    public static final boolean DEFAULT_VALUE_FOR_BOOLEAN = false;
    public static final long DEFAULT_VALUE_FOR_LONG = 0L;

    /**
     * Both getters ignore the key, unlike Firebase, which returns the activated remote value when
     * one exists.
     */
    public boolean getBoolean(String key) { return DEFAULT_VALUE_FOR_BOOLEAN; }
    public long getLong(String key) { return DEFAULT_VALUE_FOR_LONG; }

    public static Task a(ConfigFetchHandler.FetchResponse response) { return null; }
    public static Object b(FirebaseRemoteConfig config, FirebaseRemoteConfigSettings settings) { return null; }
    public static Task c(ConfigFetchHandler.FetchResponse response) { return null; }
    public static Task e(ConfigContainer container) { return null; }
    public static Task f(FirebaseRemoteConfig config, Void unused) { return null; }
    public static Object h(Task first, Task second) { return null; }
    public static Object i(FirebaseRemoteConfig config, Task task) { return null; }
}
