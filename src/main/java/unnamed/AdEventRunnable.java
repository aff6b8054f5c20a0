/*
 * Defers one of several calls behind a single Runnable. The constructor stores a mode number, a
 * target and one argument. run() casts the target and argument to the types that mode needs and
 * hands both to one static method. Whoever posts the instance to a handler or executor decides
 * when, and on which thread, the call runs.
 */
package unnamed;

import android.content.Context;

import com.applovin.impl.wm;
import com.applovin.impl.wq;
import com.applovin.impl.xm;
import com.applovin.impl.xq;
import com.applovin.impl.yp;
import com.applovin.mediation.MaxError;

public final class AdEventRunnable implements Runnable {
    public final int mode;
    public final Object target;
    public final Object arg;

    /**
     * The mode must agree with the runtime types of target and arg, because run() only casts them.
     * A mismatch appears when run() executes, as a ClassCastException, not here.
     */
    public AdEventRunnable(int mode, Object target, Object arg) {
        this.mode = mode;
        this.target = target;
        this.arg = arg;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int mode = this.mode;
        Object arg = this.arg;
        Object target = this.target;
        switch (mode) {
            case 0:
                com.applovin.impl.u9.G((com.applovin.impl.u9) target, (String) arg);
                return;
            case 1:
                com.applovin.impl.v9.L((com.applovin.impl.v9) target, (String) arg);
                return;
            case 2:
                wm.m((wm) target, (MaxError) arg);
                return;
            case 3:
                wq.a_2.b((wq.a_2) target, (String) arg);
                return;
            case 4:
                wq.a_2.h((wq.a_2) target, (xq) arg);
                return;
            case 5:
                wq.a_2.g((wq.a_2) target, (Exception) arg);
                return;
            case 6:
                com.applovin.impl.x1.a((com.applovin.impl.x1) target, (Runnable) arg);
                return;
            case 7:
                xm.i((xm) target, (MaxError) arg);
                return;
            // Mode 8 and every number outside 0 to 7 land here, so an unknown mode is treated as a
            // Context target with a String argument.
            default:
                yp.g((Context) target, (String) arg);
                return;
        }
    }
}
