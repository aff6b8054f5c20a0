/*
 * Defers a call on a player UI object: code 0 runs the static helper u with the target, and any
 * other code calls the target's own a method.
 */
package unnamed;

public final class PlayerRunnable implements Runnable {

    public final int action;

    public final com.applovin.exoplayer2.ui.d target;

    public PlayerRunnable(com.applovin.exoplayer2.ui.d target, int action) {
        this.action = action;
        this.target = target;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i = this.action;
        com.applovin.exoplayer2.ui.d target = this.target;
        switch (i) {
            case 0:
                com.applovin.exoplayer2.ui.d.u(target);
                return;
            default:
                target.a();
                return;
        }
    }
}
