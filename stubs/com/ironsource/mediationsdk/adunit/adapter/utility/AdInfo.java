// Stand-in for the IronSource (LevelPlay) SDK (not the vendor's code): only the members this project calls.
package com.ironsource.mediationsdk.adunit.adapter.utility;

public class AdInfo {
    private final String adNetwork;

    public AdInfo() { this(""); }
    public AdInfo(String adNetwork) { this.adNetwork = adNetwork; }

    public String getAdNetwork() { return adNetwork; }
}
