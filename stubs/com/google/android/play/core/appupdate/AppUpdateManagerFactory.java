// Stand-in for the Play In-App Update library (not the vendor's code): only the members this project calls.
package com.google.android.play.core.appupdate;

public class AppUpdateManagerFactory {
    public static AppUpdateManager create(android.content.Context context) {
        return new AppUpdateManager();
    }
}
