// Stand-in for the AppLovin SDK (not the vendor's code): only the members this project calls.
package com.applovin.impl.sdk;

import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkInitializationConfiguration;
import com.applovin.sdk.AppLovinSdkSettings;

public class j {
    private final AppLovinSdkSettings settings = new AppLovinSdkSettings();
    public AppLovinSdkSettings i0() { return settings; }
    public static void g(j a0) {}
    public static void h(j a0) {}
    public static void i(j a0) {}
    public static void j(j a0, AppLovinSdkInitializationConfiguration a1) {}
    public static void k(j a0) {}
    public static void n(j a0) {}
    public static void o(j a0, AppLovinSdk.SdkInitializationListener a1) {}
    public static void p(j a0) {}
    public static void q(j a0, AppLovinSdk.SdkInitializationListener a1) {}
    public static void r(j a0) {}
    public static void s(j a0) {}
    public static void t(j a0, AppLovinSdk.SdkInitializationListener a1) {}
}
