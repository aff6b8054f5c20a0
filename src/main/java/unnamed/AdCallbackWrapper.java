/*
 * Adapts an hc.a_2 callback by casting each delivered object to s0 and passing it, with a stored
 * listener, index and timestamp, to a static r0 method. The constructor used picks the target:
 * (callback, index, timestamp) sets mode 0 and routes to r0.j, and (callback, timestamp, index)
 * sets mode 1 and routes to r0.T.
 */
package unnamed;

import com.applovin.impl.hc;
import com.applovin.impl.r0;
import com.applovin.impl.s0;

public final class AdCallbackWrapper implements hc.a_2 {
    public final int mode;
    public final s0.a_2 callback;
    public final int index;
    public final long timestamp;

    public AdCallbackWrapper(s0.a_2 callback, int index, long timestamp) {
        this.mode = 0;
        this.callback = callback;
        this.index = index;
        this.timestamp = timestamp;
    }

    @Override
    public final void a(Object obj) {
        int i = this.mode;
        long j = this.timestamp;
        s0.a_2 listener = this.callback;
        int i2 = this.index;
        // The cast throws ClassCastException if anything other than an s0 is delivered.
        s0 event = (s0) obj;
        switch (i) {
            case 0:
                r0.j(listener, i2, j, event);
                return;
            default:
                r0.T(listener, i2, j, event);
                return;
        }
    }

    public AdCallbackWrapper(s0.a_2 callback, long timestamp, int index) {
        this.mode = 1;
        this.callback = callback;
        this.timestamp = timestamp;
        this.index = index;
    }
}
