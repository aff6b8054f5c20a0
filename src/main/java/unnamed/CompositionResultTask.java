/*
 * Callable that wraps an already loaded Lottie composition in a LottieResult. A composition
 * already in memory can then be returned through a Callable, just like one that still has to be
 * parsed.
 */
package unnamed;

import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.LottieCompositionFactory;
import com.airbnb.lottie.LottieResult;

import java.util.HashMap;
import java.util.concurrent.Callable;

public final class CompositionResultTask implements Callable {
    public final LottieComposition composition;

    public CompositionResultTask(LottieComposition lottieComposition) {
        this.composition = lottieComposition;
    }

    @Override
    public final Object call() {
        return new LottieResult<>(this.composition);
    }
}
