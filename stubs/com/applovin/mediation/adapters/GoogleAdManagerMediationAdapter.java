// Stand-in for the AppLovin SDK (not the vendor's code): only the members this project calls.
package com.applovin.mediation.adapters;

public class GoogleAdManagerMediationAdapter {
    public void log(String a0) {}
}
