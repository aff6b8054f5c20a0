/*
 * Runnable that hands its stored task to one of two static methods of sm, picked by kind.
 */
package unnamed;

import com.applovin.impl.sm;

public final class AdTaskRunnable2 implements Runnable {
    public final int kind;
    public final sm task;

    public AdTaskRunnable2(sm task, int kind) {
        this.kind = kind;
        this.task = task;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Kind 0 calls f; any other kind calls e.
        switch (this.kind) {
            case 0:
                sm.f(this.task);
                return;
            default:
                sm.e(this.task);
                return;
        }
    }
}
