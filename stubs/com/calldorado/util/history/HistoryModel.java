// Stand-in for the Calldorado SDK (not the vendor's code): only the members this project calls.
package com.calldorado.util.history;

public class HistoryModel {
    public final String id, sdkVersion, appVersion, clientId;
    public final long entryId, time;
    public final int a, b;

    public HistoryModel(String id, String sdkVersion, String appVersion, long entryId, int a, int b, String clientId, long time) {
        this.id = id;
        this.sdkVersion = sdkVersion;
        this.appVersion = appVersion;
        this.entryId = entryId;
        this.a = a;
        this.b = b;
        this.clientId = clientId;
        this.time = time;
    }

    @Override
    public String toString() { return "HistoryModel{" + id + ", " + sdkVersion + ", " + appVersion + ", " + entryId + ", " + time + "}"; }
}
