/*
 * Runnable that invokes a static method of wq.a_2 with a stored target, index and time; which
 * method runs is fixed by the constructor chosen.
 */
package unnamed;

import com.applovin.impl.wq;

public final class DelayedTaskRunnable implements Runnable {
    public final int mode;
    public final wq.a_2 target;
    public final int index;
    public final long timeMillis;

    /**
     * The (int, long) parameter order sets mode 0, so run() calls e.
     */
    public DelayedTaskRunnable(wq.a_2 target, int index, long timeMillis) {
        this.mode = 0;
        this.target = target;
        this.index = index;
        this.timeMillis = timeMillis;
    }

    @Override
    public final void run() {
        int mode = this.mode;
        wq.a_2 task = this.target;
        int taskIndex = this.index;
        long time = this.timeMillis;
        switch (mode) {
            case 0:
                wq.a_2.e(task, taskIndex, time);
                return;
            default:
                wq.a_2.j(task, taskIndex, time);
                return;
        }
    }

    /**
     * The (long, int) parameter order sets mode 1, which run() sends to j, so argument order alone
     * picks the behavior.
     */
    public DelayedTaskRunnable(wq.a_2 target, long timeMillis, int index) {
        this.mode = 1;
        this.target = target;
        this.timeMillis = timeMillis;
        this.index = index;
    }
}
