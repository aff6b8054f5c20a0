/*
 * Consumer that forwards each accepted value, cast to tl, to one of two static handlers along with
 * the stored target. Kind 0 casts the target to a_2 and any other kind casts it to String, so a
 * target of the wrong type throws ClassCastException.
 */
package unnamed;

import androidx.core.util.Consumer;

import com.applovin.impl.tl;

public final class AudioEventConsumer implements Consumer {
    public final int kind;
    public final Object target;

    public AudioEventConsumer(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void accept(Object value) {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 0:
                com.applovin.impl.sdk.ad.a_2.g1((com.applovin.impl.sdk.ad.a_2) target, (tl) value);
                return;
            default:
                com.applovin.impl.sdk.ad.b.K((String) target, (tl) value);
                return;
        }
    }
}
