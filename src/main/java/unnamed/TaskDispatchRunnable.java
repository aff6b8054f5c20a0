/*
 * Defers a call on a yp.b task. run passes the task to one of four static yp methods chosen by the
 * mode given at construction: 0 calls f, 1 calls h, 2 calls j, and any other value calls e. One
 * class therefore serves as four distinct Runnables.
 */
package unnamed;

import com.applovin.impl.yp;

public final class TaskDispatchRunnable implements Runnable {
    public final int mode;
    public final yp.b task;

    public TaskDispatchRunnable(yp.b task, int i) {
        this.mode = i;
        this.task = task;
    }

    @Override
    public final void run() {
        int i = this.mode;
        yp.b task = this.task;
        switch (i) {
            case 0:
                yp.f(task);
                return;
            case 1:
                yp.h(task);
                return;
            case 2:
                yp.j(task);
                return;
            default:
                yp.e(task);
                return;
        }
    }
}
