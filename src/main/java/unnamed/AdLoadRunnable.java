/*
 * Runs one deferred call with a captured manager, ad model and context. The integer kind, fixed at
 * construction, picks which of two static methods of the manager's class receives them: kind 0
 * calls b and every other value calls a.
 */
package unnamed;

import android.content.Context;

public final class AdLoadRunnable implements Runnable {

    public final int kind;

    public final com.applovin.impl.sdk.n adManager;

    public final com.applovin.impl.sdk.ad.b adModel;

    public final Context context;

    public AdLoadRunnable(com.applovin.impl.sdk.n mnManager, com.applovin.impl.sdk.ad.b adMetadata, Context mContext, int mkind) {
        kind = mkind;
        adManager = mnManager;
        adModel = adMetadata;
        context = mContext;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                com.applovin.impl.sdk.n.b(adManager, adModel, context);
                break;
            default:
                com.applovin.impl.sdk.n.a(adManager, adModel, context);
                break;
        }
    }
}
