/*
 * Runnable that runs one of two operations on a stored ue task.
 */
package unnamed;

import com.applovin.impl.ue;

public final class AppLovinTaskRunnable implements Runnable {
    public final int kind;
    public final ue target;

    public AppLovinTaskRunnable(ue task, int kind) {
        this.kind = kind;
        this.target = task;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        ue task = this.target;
        // Kind 0 uses the static ue.d; any other kind calls the instance method h, which throws
        // NullPointerException on a null task.
        switch (kind) {
            case 0:
                ue.d(task);
                return;
            default:
                task.h();
                return;
        }
    }
}
