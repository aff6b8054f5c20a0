/*
 * Adapts a single-argument callback to one of seven static handlers on r0, passing the captured
 * target and the received value. Unlike the consumer variant, no boolean is carried, so the
 * handler signature takes just the target and the s0 value.
 */
package unnamed;

public final class AdResultHandler implements com.applovin.impl.hc.a_2 {
    public final int variant;
    public final com.applovin.impl.s0.a_2 target;

    public AdResultHandler(com.applovin.impl.s0.a_2 target, int variant) {
        this.variant = variant;
        this.target = target;
    }

    @Override
    public final void a(Object obj) {
        int variant = this.variant;
        com.applovin.impl.s0.a_2 target = this.target;
        // Non-s0 arguments fail here with ClassCastException before dispatch; null is passed
        // through unchanged.
        com.applovin.impl.s0 value = (com.applovin.impl.s0) obj;
        switch (variant) {
            case 0:
                com.applovin.impl.r0.G(target, value);
                return;
            case 1:
                com.applovin.impl.r0.I(target, value);
                return;
            case 2:
                com.applovin.impl.r0.i(target, value);
                return;
            case 3:
                com.applovin.impl.r0.d0(target, value);
                return;
            case 4:
                com.applovin.impl.r0.e0(target, value);
                return;
            case 5:
                com.applovin.impl.r0.X(target, value);
                return;
            // Reached by variant 6 and by any value outside 0..5.
            default:
                com.applovin.impl.r0.a0(target, value);
                return;
        }
    }
}
