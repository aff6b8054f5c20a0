// Stand-in for the audio-editor kit (not the vendor's code): only the members this project calls.
package com.huawei.hms.audioeditor.common.network.http.ability.util.network;

/** No network is used: never connected, listeners are never called. */
public final class NetworkStartup {
    private NetworkStartup() {
    }

    public static boolean isNetworkConn() {
        return false;
    }

    public static void addNetworkChangeListener(Object listener) {
    }
}
