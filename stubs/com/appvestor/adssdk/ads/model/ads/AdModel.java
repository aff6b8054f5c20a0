// Stand-in for the Appvestor ads SDK (not the vendor's code): only the members this project calls.
package com.appvestor.adssdk.ads.model.ads;

public abstract class AdModel {
    private final String adUnit;

    protected AdModel(String adUnit) { this.adUnit = adUnit; }

    public String getAdUnit() { return adUnit; }
}
