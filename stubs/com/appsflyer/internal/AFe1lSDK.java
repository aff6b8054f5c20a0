// Stand-in for the AppsFlyer SDK (not the vendor's code): only the members this project calls.
package com.appsflyer.internal;

public interface AFe1lSDK {
    void onRemoteConfigUpdateFinished(AFe1kSDK result);
}
