// Stand-in for the Facebook SDK (not the vendor's code): only the members this project calls.
package com.facebook;

import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

public final class AccessTokenManager {
    public static void a(AccessTokenManager manager, com.facebook.AccessToken.AccessTokenRefreshCallback callback) {}
    public static void d(AtomicBoolean refreshing, Set permissions, Set declined, Set expired, GraphResponse response) {}
}
