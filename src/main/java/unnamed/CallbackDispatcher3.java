/*
 * Implements the fi.b callback by passing its boolean and two objects, with the stored target, to
 * one of two static methods on fi.
 */
package unnamed;

import com.applovin.impl.fi;

public final class CallbackDispatcher3 implements fi.b {
    public final int kind;
    public final Object target;

    public CallbackDispatcher3(Object obj, int kind) {
        this.kind = kind;
        this.target = obj;
    }

    @Override // com.applovin.impl.fi.b
    public final void a(boolean flag, Object obj, Object obj2) {
        // Kind 0 casts the target to fi.a_2 and any other kind casts it to Runnable, so a target
        // of the wrong type throws ClassCastException.
        switch (this.kind) {
            case 0:
                fi.b((fi.a_2) this.target, flag, obj, obj2);
                return;
            default:
                fi.c((Runnable) this.target, flag, obj, obj2);
                return;
        }
    }
}
