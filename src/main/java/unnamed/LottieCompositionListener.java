/*
 * Lottie listener that hands a loaded composition straight to the animation view it was built
 * with.
 */
package unnamed;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.LottieListener;

public final class LottieCompositionListener implements LottieListener {
    public final LottieAnimationView animationView;

    public LottieCompositionListener(LottieAnimationView lottieAnimationView) {
        this.animationView = lottieAnimationView;
    }

    /**
     * The result is cast to LottieComposition, so a result of any other type throws
     * ClassCastException.
     */
    @Override // com.airbnb.lottie.LottieListener
    public final void onResult(Object obj) {
        this.animationView.setComposition((LottieComposition) obj);
    }
}
