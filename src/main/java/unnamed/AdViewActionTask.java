/*
 * A Runnable whose final kind selects one of six static a_2 calls, each given the stored target.
 * Kinds 0 to 4 pick a specific call, and any other value, such as 5 or -1, reaches the default.
 */
package unnamed;

public final class AdViewActionTask implements Runnable {
    public final int kind;
    public final com.applovin.impl.adview.a_2 target;

    public AdViewActionTask(com.applovin.impl.adview.a_2 target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        com.applovin.impl.adview.a_2 target = this.target;
        switch (kind) {
            case 0:
                com.applovin.impl.adview.a_2.q(target);
                return;
            case 1:
                com.applovin.impl.adview.a_2.t(target);
                return;
            case 2:
                com.applovin.impl.adview.a_2.s(target);
                return;
            case 3:
                com.applovin.impl.adview.a_2.o(target);
                return;
            case 4:
                com.applovin.impl.adview.a_2.l(target);
                return;
            default:
                com.applovin.impl.adview.a_2.k(target);
                return;
        }
    }
}
