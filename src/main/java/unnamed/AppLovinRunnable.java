/*
 * Defers a call on an SDK instance captured at construction, chosen by kind: 0 runs pb.c(sdk), 1
 * runs sr.h(sdk), and any other value runs sr.g(sdk). The sdk is passed through unchanged.
 */
package unnamed;

import com.applovin.impl.sr;

public final class AppLovinRunnable implements Runnable {

    public final int kind;
    public final com.applovin.impl.sdk.j sdk;

    public AppLovinRunnable(int kind, com.applovin.impl.sdk.j sdk) {
        this.kind = kind;
        this.sdk = sdk;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int kind = this.kind;
        com.applovin.impl.sdk.j sdk = this.sdk;
        switch (kind) {
            case 0:
                com.applovin.impl.pb.c(sdk);
                return;
            case 1:
                sr.h(sdk);
                return;
            default:
                sr.g(sdk);
                return;
        }
    }
}
