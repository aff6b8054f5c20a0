// Stand-in for the in-house ads library (not the vendor's code): only the members this project calls.
package com.core.adslib.sdk.openbeta;

import android.app.Activity;
import android.app.Application;

public class BaseOpenApplication extends Application {
    public static AppOpenManager appOpenManager = new AppOpenManager();

    public static AppOpenManager getAppOpenManager() { return appOpenManager; }

    @Override
    public void onCreate() {
        super.onCreate();
        AppContext.get().init(this);
    }

    /** No app-open ad is loaded. */
    public void loadAd(Activity activity) {}
}
