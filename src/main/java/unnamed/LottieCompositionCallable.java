/*
 * Synchronously loads the Lottie composition for rawRes when called, reading the view's
 * cacheComposition flag at call time rather than at construction.
 */
package unnamed;

import android.content.Context;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieCompositionFactory;

import java.util.concurrent.Callable;

public final class LottieCompositionCallable implements Callable {
    public final int rawRes;

    public final LottieAnimationView view;

    public LottieCompositionCallable(LottieAnimationView animationView, int rawRes) {
        this.view = animationView;
        this.rawRes = rawRes;
    }

    @Override
    public final Object call() {
        LottieAnimationView animationView = this.view;
        // With caching on, the cache-key argument of fromRawResSync comes from
        // LottieCompositionFactory.h(rawRes, context); otherwise null is passed in its place.
        if (animationView.cacheComposition) {
            Context context = animationView.getContext();
            return LottieCompositionFactory.fromRawResSync(context, this.rawRes, LottieCompositionFactory.h(this.rawRes, context));
        }
        return LottieCompositionFactory.fromRawResSync(animationView.getContext(), this.rawRes, null);
    }
}
