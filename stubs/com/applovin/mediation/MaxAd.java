// Stand-in for the AppLovin SDK (not the vendor's code): only the members this project calls.
package com.applovin.mediation;

public interface MaxAd {
    MaxAdFormat getFormat();
    /**
     * Returns Object here; the SDK returns AppLovinSdkUtils.Size.
     */
    Object getSize();
    String getAdUnitId();
    String getNetworkName();
    String getNetworkPlacement();
    long getRequestLatencyMillis();
    String getCreativeId();
    String getAdReviewCreativeId();
    double getRevenue();
    String getRevenuePrecision();
    String getDspName();
}
