/*
 * Defers a call on a j2 instance as a Runnable: run passes the stored target to j2.j when kind is
 * 0 and to j2.i for every other kind.
 */
package unnamed;

public final class JobRunnable implements Runnable {
    public final int kind;
    public final com.applovin.impl.j2 target;

    public JobRunnable(com.applovin.impl.j2 target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int kind = this.kind;
        com.applovin.impl.j2 target = this.target;
        switch (kind) {
            case 0:
                com.applovin.impl.j2.j(target);
                return;
            default:
                com.applovin.impl.j2.i(target);
                return;
        }
    }
}
