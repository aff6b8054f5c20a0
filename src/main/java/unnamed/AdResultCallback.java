/*
 * Receives one result object and hands it, together with the captured listener and request, to a
 * static method of r0. Kind 0 calls U, 1 calls k, 2 calls Y and any other value calls C.
 */
package unnamed;

public final class AdResultCallback implements com.applovin.impl.hc.a_2 {

    public final int kind;

    public final com.applovin.impl.n5 adRequest;

    public final com.applovin.impl.s0.a_2 listener;

    public AdResultCallback(com.applovin.impl.s0.a_2 adEventListener, int mkind, com.applovin.impl.n5 modelAdPair) {
        kind = mkind;
        listener = adEventListener;
        adRequest = modelAdPair;
    }

    @Override
    public final void a(Object object) {
        switch (kind) {
            case 0:
                // Every branch casts the result to s0, so a result of another type throws
                // ClassCastException here.
                com.applovin.impl.r0.U(listener,adRequest,(com.applovin.impl.s0) object);
                break;
            case 1:
                com.applovin.impl.r0.k(listener,adRequest,(com.applovin.impl.s0) object);
                break;
            case 2:
                com.applovin.impl.r0.Y(listener, adRequest,(com.applovin.impl.s0) object);
                break;
            default:
                com.applovin.impl.r0.C(listener,adRequest,(com.applovin.impl.s0) object);
                break;
        }
    }
}
