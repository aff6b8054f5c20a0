/*
 * Runnable that, when run, hands its stored target to one of eight static methods of
 * com.applovin.impl.v9, chosen by kind.
 */
package unnamed;

public final class AdTaskRunnable implements Runnable {

    public final int kind;
    /**
     * Passed unchanged as the only argument to whichever method kind selects.
     */
    public final com.applovin.impl.v9 target;


    public AdTaskRunnable(com.applovin.impl.v9 target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        com.applovin.impl.v9 target = this.target;

        // Kinds 0 to 6 map in order to K, J, M, E, G, H and I, and every other value, including
        // negatives, runs F.
        switch (kind) {
            case 0:
                com.applovin.impl.v9.K(target);
                break;
            case 1:
                com.applovin.impl.v9.J(target);
                break;
            case 2:
                com.applovin.impl.v9.M(target);
                break;
            case 3:
                com.applovin.impl.v9.E(target);
                break;
            case 4:
                com.applovin.impl.v9.G(target);
                break;
            case 5:
                com.applovin.impl.v9.H(target);
                break;
            case 6:
                com.applovin.impl.v9.I(target);
                break;
            default:
                com.applovin.impl.v9.F(target);
                break;
        }
    }
}
