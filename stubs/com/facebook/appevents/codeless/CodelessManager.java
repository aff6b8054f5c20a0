// Stand-in for the Facebook SDK (not the vendor's code): only the members this project calls.
package com.facebook.appevents.codeless;

public final class CodelessManager {
    public static void b(com.facebook.internal.FetchedAppSettings settings, String applicationId) {}
}
