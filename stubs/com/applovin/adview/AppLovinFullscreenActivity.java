// Stand-in for the AppLovin SDK (not the vendor's code): only the members this project calls.
package com.applovin.adview;

import android.app.Activity;

public class AppLovinFullscreenActivity extends Activity {
    public static void a(AppLovinFullscreenActivity a0) {}
}
