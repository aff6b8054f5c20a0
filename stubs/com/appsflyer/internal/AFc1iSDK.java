// Stand-in for the AppsFlyer SDK (not the vendor's code): only the members this project calls.
package com.appsflyer.internal;

public class AFc1iSDK {
    public static void d(AFc1iSDK sdk, Throwable error, String message) {}
}
