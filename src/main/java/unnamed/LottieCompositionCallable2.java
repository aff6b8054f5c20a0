/*
 * Callable that loads a Lottie composition from a raw resource synchronously. It prefers a weakly
 * held context and falls back to a strongly held one.
 */
package unnamed;

import android.content.Context;

import com.airbnb.lottie.LottieCompositionFactory;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.concurrent.Callable;

public final class LottieCompositionCallable2 implements Callable {
    public final int rawRes;
    public final String cacheKey;
    public final WeakReference contextRef;
    public final Context fallbackContext;

    public LottieCompositionCallable2(WeakReference weakReference, Context context, int rawRes, String cacheKey) {
        this.contextRef = weakReference;
        this.fallbackContext = context;
        this.rawRes = rawRes;
        this.cacheKey = cacheKey;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        // The weak reference may already be cleared, and in that case the fallback context is
        // used, so the load never receives a null from the reference.
        Context context = (Context) this.contextRef.get();
        if (context == null) {
            context = this.fallbackContext;
        }
        // The raw resource id and cache key go to the factory unchanged.
        return LottieCompositionFactory.fromRawResSync(context, this.rawRes, this.cacheKey);
    }
}
