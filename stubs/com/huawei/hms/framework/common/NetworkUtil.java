// Stand-in for the vendor's network/framework/secure libraries (not the vendor's code): only the members this project calls.
package com.huawei.hms.framework.common;

import android.content.Context;

/** No network service is reached by this stand-in. */
public final class NetworkUtil {
    private NetworkUtil() {
    }

    /**
     * Always false here, unlike the real call, which checks the device's connection.
     */
    public static boolean isNetworkAvailable(Context context) {
        return false;
    }
}
