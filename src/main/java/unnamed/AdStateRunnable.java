/*
 * Wraps a listener and its owning a7 in a Runnable so that one of four static a_2 calls can run
 * later with both objects as arguments. The type code fixed at construction picks the call, and
 * nothing else is stored.
 */
package unnamed;

public final class AdStateRunnable implements Runnable {
    public final int type;
    public final com.applovin.impl.a7.a_2 listener;
    public final com.applovin.impl.a7 owner;

    public AdStateRunnable(com.applovin.impl.a7.a_2 listener, com.applovin.impl.a7 owner, int type) {
        this.type = type;
        this.listener = listener;
        this.owner = owner;
    }

    @Override
    public final void run() {
        int type = this.type;
        com.applovin.impl.a7 owner = this.owner;
        com.applovin.impl.a7.a_2 listener = this.listener;
        switch (type) {
            case 0:
                com.applovin.impl.a7.a_2.a(listener, owner);
                return;
            case 1:
                com.applovin.impl.a7.a_2.d(listener, owner);
                return;
            case 2:
                com.applovin.impl.a7.a_2.f(listener, owner);
                return;
            // Codes 0, 1 and 2 run a, d and f. Every other code runs c, so an unexpected value
            // still makes a call rather than doing nothing.
            default:
                com.applovin.impl.a7.a_2.c(listener, owner);
                return;
        }
    }
}
