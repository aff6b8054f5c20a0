/*
 * Adapts a single-argument callback to one of four static handlers on r0, passing the captured
 * target and boolean along with the received value. The variant picks the handler once per call,
 * and the argument is cast to s0 before dispatch.
 */
package unnamed;

public final class AdResultConsumer implements com.applovin.impl.hc.a_2 {
    public final int variant;
    public final com.applovin.impl.s0.a_2 target;
    public final boolean flag;

    public AdResultConsumer(com.applovin.impl.s0.a_2 target, boolean flag, int variant) {
        this.variant = variant;
        this.target = target;
        this.flag = flag;
    }

    @Override
    public final void a(Object obj) {
        int variant = this.variant;
        com.applovin.impl.s0.a_2 target = this.target;
        boolean flag = this.flag;
        // A non-s0 argument throws ClassCastException here, before any handler runs; a null passes
        // the cast and is forwarded as null.
        com.applovin.impl.s0 value = (com.applovin.impl.s0) obj;
        switch (variant) {
            case 0:
                com.applovin.impl.r0.K(target, flag, value);
                return;
            case 1:
                com.applovin.impl.r0.H(target, flag, value);
                return;
            case 2:
                com.applovin.impl.r0.V(target, flag, value);
                return;
            // Reached by variant 3 and by any value outside 0..2.
            default:
                com.applovin.impl.r0.Z(target, flag, value);
                return;
        }
    }
}
