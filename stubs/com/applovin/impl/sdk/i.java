// Stand-in for the AppLovin SDK (not the vendor's code): only the members this project calls.
package com.applovin.impl.sdk;

import android.app.Activity;
import com.applovin.sdk.AppLovinUserService;

public class i {
    public static void a(i a0, Activity a1) {}
    public static void b(i a0, AppLovinUserService.OnConsentDialogDismissListener a1, Activity a2) {}
    public static void c(i a0, long a1) {}
    public static void d(i a0, String a1) {}
}
