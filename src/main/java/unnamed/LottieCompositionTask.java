/*
 * Callable that loads a Lottie composition from an asset or from a stream, depending on kind. Kind
 * 0 expects the input to be a LottieAnimationView and loads the asset named by the key through
 * that view's context. Any other kind expects an InputStream and parses it under the key.
 */
package unnamed;

import android.content.Context;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieCompositionFactory;
import com.airbnb.lottie.LottieResult;

import java.io.InputStream;
import java.util.HashMap;
import java.util.concurrent.Callable;

public final class LottieCompositionTask implements Callable {
    public final int kind;
    public final String cacheKey;
    public final Object input;

    public LottieCompositionTask(int kind, String cacheKey, Object input) {
        this.kind = kind;
        this.input = input;
        this.cacheKey = cacheKey;
    }

    @Override
    public final Object call() {
        LottieResult result;
        int kind = this.kind;
        String key = this.cacheKey;
        Object input = this.input;
        switch (kind) {
            case 0:
                LottieAnimationView lottieAnimationView = (LottieAnimationView) input;
                // When o is set, the third argument is the key with "asset_" in front (for
                // example, "anim.json" gives "asset_anim.json"). Otherwise that argument is null.
                if (lottieAnimationView.o) {
                    Context context = lottieAnimationView.getContext();
                    HashMap map = LottieCompositionFactory.a;
                    result = LottieCompositionFactory.b(context, key, "asset_" + key);
                } else {
                    result = LottieCompositionFactory.b(lottieAnimationView.getContext(), key, null);
                }
                return result;
            default:
                // The input is cast to InputStream here, so any other object throws
                // ClassCastException.
                return LottieCompositionFactory.c((InputStream) input, key);
        }
    }
}
