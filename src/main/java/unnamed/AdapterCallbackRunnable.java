/*
 * Defers a call on a mediation adapter: it stores the adapter, its response parameters and an
 * Activity, and run later passes all three to one of five static methods on g. The kind fixed at
 * construction decides which method runs, so one class can serve several posted tasks.
 */
package unnamed;

import android.app.Activity;

import com.applovin.mediation.adapter.parameters.MaxAdapterResponseParameters;

public final class AdapterCallbackRunnable implements Runnable {
    public final Activity activity;
    public final com.applovin.impl.mediation.g adapter;
    public final MaxAdapterResponseParameters responseParameters;
    public final int kind;

    public AdapterCallbackRunnable(com.applovin.impl.mediation.g adapter, MaxAdapterResponseParameters responseParameters, Activity activity, int kind) {
        this.kind = kind;
        this.adapter = adapter;
        this.responseParameters = responseParameters;
        this.activity = activity;
    }

    @Override
    public final void run() {
        // Kinds 0 to 3 select u, e, q and c; every other value, negative ones included, falls
        // through to t.
        switch (kind) {
            case 0:
                com.applovin.impl.mediation.g.u(adapter, responseParameters, activity);
                break;
            case 1:
                com.applovin.impl.mediation.g.e(adapter, responseParameters, activity);
                break;
            case 2:
                com.applovin.impl.mediation.g.q(adapter, responseParameters, activity);
                break;
            case 3:
                com.applovin.impl.mediation.g.c(adapter, responseParameters, activity);
                break;
            default:
                com.applovin.impl.mediation.g.t(adapter, responseParameters, activity);
                break;
        }
    }
}
