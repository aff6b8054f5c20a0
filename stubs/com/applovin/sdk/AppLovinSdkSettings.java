// Stand-in for the AppLovin SDK (not the vendor's code): only the members this project calls.
package com.applovin.sdk;

import java.util.HashMap;
import java.util.Map;

public class AppLovinSdkSettings {
    private final Map<String, String> extraParameters = new HashMap<>();
    public Map<String, String> getExtraParameters() { return extraParameters; }
}
