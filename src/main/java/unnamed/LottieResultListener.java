/*
 * Lottie listener that removes a cache key from LottieCompositionFactory.a and sets a shared flag.
 * It does both whether the load ended in a composition or an error.
 */
package unnamed;

import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.LottieCompositionFactory;
import com.airbnb.lottie.LottieListener;

import java.util.concurrent.atomic.AtomicBoolean;

public final class LottieResultListener implements LottieListener {
    public final int kind;
    public final String cacheKey;
    public final AtomicBoolean done;

    public LottieResultListener(String str, AtomicBoolean atomicBoolean, int kind) {
        this.kind = kind;
        this.cacheKey = str;
        this.done = atomicBoolean;
    }

    @Override // com.airbnb.lottie.LottieListener
    public final void onResult(Object obj) {
        switch (this.kind) {
            case 0:
                // Success branch: the composition itself is not used here; only the cleanup runs.
                LottieComposition lottieComposition = (LottieComposition) obj;
                LottieCompositionFactory.a.remove(this.cacheKey);
                this.done.set(true);
                return;
            default:
                // Failure branch: the same cleanup as on success, so a failed load also leaves the
                // key removed and the flag set.
                Throwable error = (Throwable) obj;
                LottieCompositionFactory.a.remove(this.cacheKey);
                this.done.set(true);
                return;
        }
    }
}
