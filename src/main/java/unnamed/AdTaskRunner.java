/*
 * Runnable that, when run, passes the captured y4 object to one of three static methods on y4:
 * variant 0 calls f, 1 calls d, and any other value calls g.
 */
package unnamed;

public final class AdTaskRunner implements Runnable {
    public final int variant;
    public final com.applovin.impl.y4 task;

    public AdTaskRunner(com.applovin.impl.y4 task, int variant) {
        this.variant = variant;
        this.task = task;
    }

    @Override
    public final void run() {
        int variant = this.variant;
        com.applovin.impl.y4 task = this.task;
        switch (variant) {
            case 0:
                com.applovin.impl.y4.f(task);
                return;
            case 1:
                com.applovin.impl.y4.d(task);
                return;
            // Covers variant 2 and every other unlisted value.
            default:
                com.applovin.impl.y4.g(task);
                return;
        }
    }
}
