// Stand-in for the audio-editor kit (not the vendor's code): only the members this project calls.
package com.huawei.hms.audioeditor.common.network.http.ability.util.network;

import com.huawei.hms.audioeditor.common.network.NetworkUtil;

/** The device's connectivity; change listeners are never called. */
public final class NetworkStartup {
    private NetworkStartup() {
    }

    public static boolean isNetworkConn() {
        return NetworkUtil.isNetworkConnected();
    }

    public static void addNetworkChangeListener(Object listener) {
    }
}
