// Stand-in for the AppsFlyer SDK (not the vendor's code): only the members this project calls.
package com.appsflyer.internal;

public class AFc1qSDK {
}
