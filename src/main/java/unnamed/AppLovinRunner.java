/*
 * Runnable that hands the captured view object and a second Runnable to one of three static
 * methods on p9. Variant 0 calls g, 1 calls d, any other value calls e. The inner Runnable is not
 * run here; it is only passed along.
 */
package unnamed;

public final class AppLovinRunner implements Runnable {
    public final int variant;
    public final com.applovin.impl.adview.g adView;
    public final Runnable runnable;

    public AppLovinRunner(com.applovin.impl.adview.g adView, Runnable runnable, int variant) {
        this.variant = variant;
        this.adView = adView;
        this.runnable = runnable;
    }

    @Override
    public final void run() {
        int variant = this.variant;
        Runnable runnable = this.runnable;
        com.applovin.impl.adview.g adView = this.adView;
        switch (variant) {
            case 0:
                com.applovin.impl.p9.g(adView, runnable);
                break;
            case 1:
                com.applovin.impl.p9.d(adView, runnable);
                break;
            default:
                com.applovin.impl.p9.e(adView, runnable);
                break;
        }
    }
}
