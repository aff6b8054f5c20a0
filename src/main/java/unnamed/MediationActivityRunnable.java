/*
 * Captures a g instance and an Activity so that one of four static g methods can run later with
 * both as arguments. The type code chosen at construction picks which method runs, and the fields
 * are read again at run time.
 */
package unnamed;

import android.app.Activity;

public final class MediationActivityRunnable implements Runnable {
    public final int type;
    public final com.applovin.impl.mediation.g mediator;
    public final Activity activity;

    public MediationActivityRunnable(com.applovin.impl.mediation.g mediator, Activity activity, int type) {
        this.type = type;
        this.mediator = mediator;
        this.activity = activity;
    }

    @Override
    public final void run() {
        int type = this.type;
        Activity activity = this.activity;
        com.applovin.impl.mediation.g mediator = this.mediator;
        switch (type) {
            case 0:
                com.applovin.impl.mediation.g.p(mediator, activity);
                return;
            case 1:
                com.applovin.impl.mediation.g.w(mediator, activity);
                return;
            case 2:
                com.applovin.impl.mediation.g.a(mediator, activity);
                return;
            // Types 0, 1 and 2 select p, w and a. Every other value, including negative ones,
            // selects v.
            default:
                com.applovin.impl.mediation.g.v(mediator, activity);
                return;
        }
    }
}
