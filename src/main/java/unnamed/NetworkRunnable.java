/*
 * Defers a call on a stored request: kind 0 runs the static method d of b with the request, and
 * any other kind runs f.
 */
package unnamed;

public final class NetworkRunnable implements Runnable {
    public final int kind;
    public final com.applovin.impl.sdk.network.b request;

    public NetworkRunnable(com.applovin.impl.sdk.network.b request, int kind) {
        this.kind = kind;
        this.request = request;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                com.applovin.impl.sdk.network.b.d(request);
                break;
            default:
                com.applovin.impl.sdk.network.b.f(request);
                break;
        }
    }
}
