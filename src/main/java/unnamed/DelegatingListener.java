/*
 * One object serving as both an ec.a_2 and an hc.a_2 listener, storing three untyped values whose
 * meaning depends on which callback fires. The two-argument a(lb, dc) forwards to b0.c or c0.a,
 * depending on type. The one-argument a(Object) always forwards to r0.q, casting the stored values
 * to s0.a_2, po and to.
 */
package unnamed;

import com.applovin.impl.po;
import com.applovin.impl.to;

import java.util.List;

public final class DelegatingListener implements com.applovin.impl.ec.a_2, com.applovin.impl.hc.a_2 {
    public final int type;
    public final Object first;
    public final Object third;
    public final Object second;

    /**
     * Shortcut for the c0 case: it sets type 1 and keeps the list in third and the sdk in second,
     * matching the default branch below.
     */
    public DelegatingListener(com.applovin.impl.c0 owner, List list, com.applovin.impl.sdk.j sdk) {
        type = 1;
        this.first = owner;
        this.third = list;
        this.second = sdk;
    }

    /**
     * General form; callers must pass values whose types match the casts used by whichever
     * callback will fire.
     */
    public DelegatingListener(Object first, Object second, int type, Object third) {
        this.type = type;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final void a(com.applovin.impl.lb item, com.applovin.impl.dc cell) {
        int type = this.type;
        Object second = this.second;
        Object third = this.third;
        Object first = this.first;
        // Type 0 reads first as b0, second as sdk.j and third as z. Any other type reads first as
        // c0, third as List and second as sdk.j.
        switch (type) {
            case 0:
                com.applovin.impl.b0.c((com.applovin.impl.b0) first, (com.applovin.impl.sdk.j) second, (com.applovin.impl.z) third, item, cell);
                break;
            default:
                com.applovin.impl.c0.a((com.applovin.impl.c0) first, (List) third, (com.applovin.impl.sdk.j) second, item, cell);
                break;
        }
    }

    @Override
    public final void a(Object event) {
        com.applovin.impl.r0.q((com.applovin.impl.s0.a_2) first, (po) second, (to) third, (com.applovin.impl.s0) event);
    }
}
