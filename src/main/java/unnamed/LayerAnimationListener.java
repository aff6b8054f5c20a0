/*
 * Keeps a layer's x flag in step with an animation. Each update reads r's value, sets the flag
 * true only when that value is exactly 1.0, and asks o to redraw only when the flag flips.
 */
package unnamed;

import com.airbnb.lottie.animation.keyframe.BaseKeyframeAnimation;
import com.airbnb.lottie.model.layer.BaseLayer;

public final class LayerAnimationListener implements BaseKeyframeAnimation.AnimationListener {
    public final BaseLayer layer;

    public LayerAnimationListener(BaseLayer baseLayer) {
        this.layer = baseLayer;
    }

    @Override // com.airbnb.lottie.animation.keyframe.BaseKeyframeAnimation.AnimationListener
    public final void a() {
        boolean visible;
        BaseLayer baseLayer = this.layer;
        // Uses exact float equality: 1.0 gives true, while 0.999 or 0 give false.
        if (baseLayer.r.l() == 1.0f) {
            visible = true;
        } else {
            visible = false;
        }
        // Skipping the invalidate when the state is unchanged avoids a redraw on every update that
        // leaves the flag as it was.
        if (visible != baseLayer.x) {
            baseLayer.x = visible;
            baseLayer.o.invalidateSelf();
        }
    }
}
