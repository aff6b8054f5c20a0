// Stand-in for the Play In-App Update library (not the vendor's code): only the members this project calls.
package com.google.android.play.core.appupdate;

public class AppUpdateOptions {
    /**
     * The update type is dropped, unlike the library.
     */
    public static Builder newBuilder(int appUpdateType) { return new Builder(); }
    public static Builder c(int appUpdateType) { return newBuilder(appUpdateType); }

    public static class Builder {
        public AppUpdateOptions build() { return new AppUpdateOptions(); }
        public AppUpdateOptions a() { return build(); }
    }
}
