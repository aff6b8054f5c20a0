// Stand-in for Firebase Remote Config (not the vendor's code): only the members this project calls.
package com.google.firebase.remoteconfig.internal;

public class ConfigGetParameterHandler {
    public static void a(com.google.android.gms.common.util.BiConsumer listener, String key, ConfigContainer container) {}
}
