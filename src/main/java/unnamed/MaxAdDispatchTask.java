/*
 * Runnable that passes a stored flag, listener and ad, unchanged and in that order, to one of
 * eight static methods of com.applovin.impl.gc, chosen by kind.
 */
package unnamed;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;

public final class MaxAdDispatchTask implements Runnable {

    public final int kind;
    public final boolean flag;
    public final MaxAdListener listener;
    public final MaxAd ad;


    /**
     * Kind comes last here, after the three values it will forward.
     */
    public MaxAdDispatchTask(boolean flag, MaxAdListener listener, MaxAd ad, int kind) {
        this.kind = kind;
        this.flag = flag;
        this.listener = listener;
        this.ad = ad;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        boolean flag = this.flag;
        MaxAd ad = this.ad;
        MaxAdListener listener = this.listener;

        // Kinds 0 to 6 call m, y, F, D, K, n and i in turn, and any other value calls O. Case 2
        // returns rather than breaks, which ends run the same way.
        switch (kind) {
            case 0:
                com.applovin.impl.gc.m(flag, listener, ad);
                break;
            case 1:
                com.applovin.impl.gc.y(flag, listener, ad);
                break;
            case 2:
                com.applovin.impl.gc.F(flag, listener, ad);
                return;
            case 3:
                com.applovin.impl.gc.D(flag, listener, ad);
                break;
            case 4:
                com.applovin.impl.gc.K(flag, listener, ad);
                break;
            case 5:
                com.applovin.impl.gc.n(flag, listener, ad);
                break;
            case 6:
                com.applovin.impl.gc.i(flag, listener, ad);
                break;
            default:
                com.applovin.impl.gc.O(flag, listener, ad);
                break;
        }
    }
}
