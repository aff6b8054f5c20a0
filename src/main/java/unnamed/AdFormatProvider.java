/*
 * Returns an array built by one of fifteen static factory calls, chosen by the integer fixed at
 * construction. Every call to a() switches on that stored integer again, so one instance keeps
 * using the same factory, and a new array reference is whatever that factory returns.
 */
package unnamed;

import com.applovin.impl.cp;
import com.applovin.impl.ii;
import com.applovin.impl.lr;
import com.applovin.impl.yc;

public final class AdFormatProvider implements com.applovin.impl.o8 {
    /**
     * Factory selector: 0 through 13 each map to their own call, and any other value, such as 14
     * or -1, falls through to the default branch.
     */
    public final int variant;

    public AdFormatProvider(int variant) {
        this.variant = variant;
    }

    @Override
    public final com.applovin.impl.k8[] a() {
        switch (this.variant) {
            case 0:
                return cp.e();
            case 1:
                return com.applovin.impl.e9.e();
            case 2:
                return com.applovin.impl.hg.c();
            case 3:
                return com.applovin.impl.i.c();
            case 4:
                return ii.c();
            case 5:
                return com.applovin.impl.j0.c();
            case 6:
                return com.applovin.impl.j9.e();
            case 7:
                return com.applovin.impl.l.c();
            case 8:
                return lr.d();
            case 9:
                return com.applovin.impl.o8.c();
            case 10:
                return com.applovin.impl.of.e();
            case 11:
                return com.applovin.impl.pf.h();
            case 12:
                return com.applovin.impl.q0.e();
            case 13:
                return com.applovin.impl.v8.d();
            // Handles every selector outside 0..13, so a stray value still yields an array instead
            // of failing.
            default:
                return yc.i();
        }
    }
}
