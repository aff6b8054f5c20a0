/*
 * Runnable that passes the captured p9 object to a static method on p9 when run: variant 0 calls
 * i, any other value calls f.
 */
package unnamed;

public final class AppLovinDelayedRunner implements Runnable {
    public final int variant;
    public final com.applovin.impl.p9 target;

    public AppLovinDelayedRunner(com.applovin.impl.p9 target, int variant) {
        this.variant = variant;
        this.target = target;
    }

    @Override
    public final void run() {
        int variant = this.variant;
        com.applovin.impl.p9 target = this.target;
        switch (variant) {
            case 0:
                com.applovin.impl.p9.i(target);
                return;
            default:
                com.applovin.impl.p9.f(target);
                return;
        }
    }
}
