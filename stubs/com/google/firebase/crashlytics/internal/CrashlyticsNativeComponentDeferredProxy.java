// Stand-in for Firebase Crashlytics (not the vendor's code): only the members this project calls.
package com.google.firebase.crashlytics.internal;

import com.google.firebase.crashlytics.internal.model.StaticSessionData;
import com.google.firebase.inject.Provider;

public class CrashlyticsNativeComponentDeferredProxy {
    public static void a(CrashlyticsNativeComponentDeferredProxy proxy, Provider provider) {}
    public static void b(String sessionId, String generator, long startedAt, StaticSessionData data, Provider provider) {}
}
