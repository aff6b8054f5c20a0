// Stand-in for the Facebook SDK (not the vendor's code): only the members this project calls.
package com.facebook;

public final class AccessToken {
    public interface AccessTokenRefreshCallback {
    }
}
