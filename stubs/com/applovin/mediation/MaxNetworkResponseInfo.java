// Stand-in for the AppLovin SDK (not the vendor's code): only the members this project calls.
package com.applovin.mediation;

import android.os.Bundle;

public interface MaxNetworkResponseInfo {
    /**
     * No constants here, so getAdLoadState can only give null; the SDK's enum has AD_LOADED and
     * others.
     */
    public enum AdLoadState {
    }
    AdLoadState getAdLoadState();
    MaxMediatedNetworkInfo getMediatedNetwork();
    Bundle getCredentials();
    boolean isBidding();
    long getLatencyMillis();
    MaxError getError();
}
