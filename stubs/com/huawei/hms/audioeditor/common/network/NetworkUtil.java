// Stand-in for the audio-editor kit (not the vendor's code): only the members this project calls.
package com.huawei.hms.audioeditor.common.network;

import java.net.URI;

/** No network service is reached by this stand-in. */
public final class NetworkUtil {
    private NetworkUtil() {
    }

    public static boolean isNetworkConnected() {
        return false;
    }

    public static boolean isURL(String url) {
        if (url == null) {
            return false;
        }
        try {
            URI uri = new URI(url);
            return uri.getScheme() != null && uri.getHost() != null
                && (uri.getScheme().equalsIgnoreCase("http") || uri.getScheme().equalsIgnoreCase("https"));
        } catch (Exception e) {
            return false;
        }
    }
}
