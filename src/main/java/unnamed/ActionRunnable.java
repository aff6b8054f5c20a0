/*
 * Defers one of three static calls on a q9 instance so the call can be posted as a Runnable. The
 * type code fixed at construction picks E, F or G when run is called, and the stored instance is
 * the only argument.
 */
package unnamed;

public final class ActionRunnable implements Runnable {
    public final int type;
    public final com.applovin.impl.q9 target;

    public ActionRunnable(com.applovin.impl.q9 target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void run() {
        int type = this.type;
        com.applovin.impl.q9 target = this.target;
        switch (type) {
            case 0:
                com.applovin.impl.q9.E(target);
                return;
            case 1:
                com.applovin.impl.q9.F(target);
                return;
            // Any type other than 0 or 1, including negative values, falls through to G.
            default:
                com.applovin.impl.q9.G(target);
                return;
        }
    }
}
