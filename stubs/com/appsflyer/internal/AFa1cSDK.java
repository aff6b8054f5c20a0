// Stand-in for the AppsFlyer SDK (not the vendor's code): only the members this project calls.
package com.appsflyer.internal;

import android.content.Context;
import android.content.Intent;

public class AFa1cSDK {
    public static void c(AFc1qSDK value) {}
    public static void e(AFa1cSDK sdk, Context context, Intent intent) {}
    public static void g(AFa1cSDK sdk, AFe1kSDK config) {}
}
