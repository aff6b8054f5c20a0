/*
 * Runnable that hands a stored exception and target to one of two static a_2 methods: kind 0
 * chooses h and any other kind chooses i. The exception is delivered on whatever thread runs the
 * task.
 */
package unnamed;

public final class ErrorNotifyTask implements Runnable {
    public final int kind;
    public final com.applovin.impl.q1.a_2 target;
    public final Exception error;

    public ErrorNotifyTask(com.applovin.impl.q1.a_2 target, Exception exc, int kind) {
        this.kind = kind;
        this.target = target;
        this.error = exc;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        Exception exc = this.error;
        com.applovin.impl.q1.a_2 target = this.target;
        switch (kind) {
            case 0:
                com.applovin.impl.q1.a_2.h(target, exc);
                return;
            default:
                com.applovin.impl.q1.a_2.i(target, exc);
                return;
        }
    }
}
