/*
 * Runs one of three static j methods with a j instance and an
 * AppLovinSdk.SdkInitializationListener as arguments, so the call can be posted as a Runnable. The
 * type code from the constructor picks t, o or q. The listener is passed on exactly as it was
 * given, and the runnable holds no other state.
 */
package unnamed;

import com.applovin.sdk.AppLovinSdk;

public final class SdkInitRunnable implements Runnable {
    public final int type;
    public final com.applovin.impl.sdk.j appLovinSdkContext;
    public final AppLovinSdk.SdkInitializationListener sdkInitializationListener;

    public SdkInitRunnable(com.applovin.impl.sdk.j appLovinSdkContext, AppLovinSdk.SdkInitializationListener sdkInitializationListener, int type) {
        this.type = type;
        this.appLovinSdkContext = appLovinSdkContext;
        this.sdkInitializationListener = sdkInitializationListener;
    }

    @Override
    public final void run() {
        int type = this.type;
        AppLovinSdk.SdkInitializationListener sdkInitializationListener = this.sdkInitializationListener;
        com.applovin.impl.sdk.j appLovinSdkContext = this.appLovinSdkContext;
        switch (type) {
            case 0:
                com.applovin.impl.sdk.j.t(appLovinSdkContext, sdkInitializationListener);
                return;
            case 1:
                com.applovin.impl.sdk.j.o(appLovinSdkContext, sdkInitializationListener);
                return;
            // Every code other than 0 or 1 runs q.
            default:
                com.applovin.impl.sdk.j.q(appLovinSdkContext, sdkInitializationListener);
                return;
        }
    }
}
