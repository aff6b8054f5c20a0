/*
 * Runnable that applies one of two static kb operations to a stored kb instance.
 */
package unnamed;

public final class AppLovinQueueRunnable implements Runnable {
    public final int kind;
    public final com.applovin.impl.kb target;

    public AppLovinQueueRunnable(com.applovin.impl.kb target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int kind = this.kind;
        com.applovin.impl.kb target = this.target;
        // Kind 0 calls a; any other kind, including negatives, calls f.
        switch (kind) {
            case 0:
                com.applovin.impl.kb.a(target);
                return;
            default:
                com.applovin.impl.kb.f(target);
                return;
        }
    }
}
