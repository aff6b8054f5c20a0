/*
 * Captures a listener and an exception when created. When a receives a value, it casts that value
 * to s0 and calls one of four static methods of r0: kinds 0, 1 and 2 choose c0, f0 and R, and any
 * other kind chooses P.
 */
package unnamed;

// Passes the received ad together with the stored exception to the handler selected by kind.
public final class ResultDispatcher implements com.applovin.impl.hc.a {

    public final com.applovin.impl.s0.a listener;
    public final Exception error;
    public final int kind;

    public ResultDispatcher(com.applovin.impl.s0.a listener, Exception error, int kind) {
        this.kind = kind;
        this.listener = listener;
        this.error = error;
    }

    @Override
    public final void a(Object o) {
        // The cast happens before the switch, so a value that is not an s0 throws
        // ClassCastException whatever the kind.
        com.applovin.impl.s0 ad = (com.applovin.impl.s0) o;
        switch (kind) {
            case 0:
                com.applovin.impl.r0.c0(listener, error, ad);
                return;
            case 1:
                com.applovin.impl.r0.f0(listener, error, ad);
                return;
            case 2:
                com.applovin.impl.r0.R(listener, error, ad);
                return;
            default:
                com.applovin.impl.r0.P(listener, error, ad);
                return;
        }


    }

}
