// Stand-in for the IronSource (LevelPlay) SDK (not the vendor's code): only the members this project calls.
package com.ironsource.mediationsdk.logger;

public enum IronLog {
    INTERNAL;

    public void verbose(String message) {
        android.util.Log.v("IronSource", String.valueOf(message));
    }
}
