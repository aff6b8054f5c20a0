// Stand-in for the AppLovin SDK (not the vendor's code): only the members this project calls.
package com.applovin.mediation;

public interface MaxError {
    int getCode();
    String getMessage();
    int getMediatedNetworkErrorCode();
    String getMediatedNetworkErrorMessage();
    long getRequestLatencyMillis();
    String getAdLoadFailureInfo();
}
