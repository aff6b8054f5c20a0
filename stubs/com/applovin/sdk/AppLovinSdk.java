// Stand-in for the AppLovin SDK (not the vendor's code): only the members this project calls.
package com.applovin.sdk;

public class AppLovinSdk {
    public static interface SdkInitializationListener {
        void onSdkInitialized(AppLovinSdkConfiguration a0);
    }
}
