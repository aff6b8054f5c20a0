/*
 * Runnable that holds one target and one argument. When run, it hands both to one of two static
 * methods on the target's class, picked by the kind set at construction.
 */
package unnamed;

public final class AdPostTask implements Runnable {
    public final int kind;
    public final com.applovin.impl.q1.a_2 target;
    public final com.applovin.impl.n5 argument;

    public AdPostTask(com.applovin.impl.q1.a_2 target, com.applovin.impl.n5 argument, int kind) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int kind = this.kind;
        com.applovin.impl.n5 argument = this.argument;
        com.applovin.impl.q1.a_2 target = this.target;
        // Only kind 0 selects d. Every other value, not just 1, falls through to c.
        switch (kind) {
            case 0:
                com.applovin.impl.q1.a_2.d(target, argument);
                return;
            default:
                com.applovin.impl.q1.a_2.c(target, argument);
                return;
        }
    }
}
