/*
 * Defers one of eight static methods on j, passing the stored j instance as the only argument, so
 * the call can be queued as a Runnable. The type code set at construction picks the method. In
 * this constructor the type comes first, unlike the other runnables in this package.
 */
package unnamed;

public final class SdkActionRunnable implements Runnable {
    public final int type;
    public final com.applovin.impl.sdk.j appLovinSdkContext;

    public SdkActionRunnable(int type, com.applovin.impl.sdk.j appLovinSdkContext) {
        this.type = type;
        this.appLovinSdkContext = appLovinSdkContext;
    }

    @Override
    public final void run() {
        int type = this.type;
        com.applovin.impl.sdk.j appLovinSdkContext = this.appLovinSdkContext;
        // Codes 0 to 6 map in order to i, g, n, h, r, k and p. Any other code, such as 7 or -1,
        // runs s.
        switch (type) {
            case 0:
                com.applovin.impl.sdk.j.i(appLovinSdkContext);
                return;
            case 1:
                com.applovin.impl.sdk.j.g(appLovinSdkContext);
                return;
            case 2:
                com.applovin.impl.sdk.j.n(appLovinSdkContext);
                return;
            case 3:
                com.applovin.impl.sdk.j.h(appLovinSdkContext);
                return;
            case 4:
                com.applovin.impl.sdk.j.r(appLovinSdkContext);
                return;
            case 5:
                com.applovin.impl.sdk.j.k(appLovinSdkContext);
                return;
            case 6:
                com.applovin.impl.sdk.j.p(appLovinSdkContext);
                return;
            default:
                com.applovin.impl.sdk.j.s(appLovinSdkContext);
                return;
        }
    }
}
