/*
 * Runs one deferred static call on a captured x9 instance, choosing E, G, H or F for kind 0, 1, 2
 * or any other value.
 */
package unnamed;

import com.applovin.impl.x9;

public final class ServiceRunnable implements Runnable {

    public final int kind;

    public final x9 service;

    public ServiceRunnable(x9 mnSer, int mkind) {
        kind = mkind;
        service = mnSer;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                x9.E(service);
                break;
            case 1:
                x9.G(service);
                break;
            case 2:
                x9.H(service);
                break;
            default:
                x9.F(service);
                break;
        }
    }
}
