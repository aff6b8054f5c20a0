/*
 * Runnable that defers one call on a wq.a_2 task with an n5 payload. Type 0 calls the static
 * wq.a_2.i and any other type calls wq.a_2.f; both get the same two captured values in the same
 * order.
 */
package unnamed;

import com.applovin.impl.wq;

public final class AdLoaderRunnable implements Runnable {
    public final int type;
    public final wq.a_2 task;
    public final com.applovin.impl.n5 payload;

    public AdLoaderRunnable(wq.a_2 task, com.applovin.impl.n5 payload, int type) {
        this.type = type;
        this.task = task;
        this.payload = payload;
    }

    @Override
    public final void run() {
        int type = this.type;
        com.applovin.impl.n5 payload = this.payload;
        wq.a_2 task = this.task;
        switch (type) {
            case 0:
                wq.a_2.i(task, payload);
                return;
            default:
                wq.a_2.f(task, payload);
                return;
        }
    }
}
