/*
 * Compose easing whose kind picks the curve: kind 3 is a bounce-like curve built from four
 * parabolas, and every other kind returns the input unchanged.
 */
package unnamed;

import androidx.compose.animation.core.CubicBezierEasing;
import androidx.compose.animation.core.Easing;
import androidx.compose.animation.core.EasingFunctionsKt;
import androidx.compose.animation.core.EasingKt;

public final class EasingSelector implements Easing {
    public final int kind;

    public EasingSelector(int i) {
        this.kind = i;
    }

    @Override // androidx.compose.animation.core.Easing
    public final float transform(float f) {
        switch (this.kind) {
            case 3:
                int easingFunctionsValue = EasingFunctionsKt.a;
                // Segments change at f near 0.364, 0.727 and 0.909. For example, f = 0.5 falls in
                // the second segment, giving 7.5625 × 0.0455² + 0.75 ≈ 0.766, and f = 1 gives
                // 0.015625 + 0.984375 = 1.
                return f < 0.36363637f ? 7.5625f * f * f : f < 0.72727275f ? (7.5625f * (f - 0.54545456f) * (f - 0.54545456f)) + 0.75f : f < 0.90909094f ? (7.5625f * (f - 0.8181818f) * (f - 0.8181818f)) + 0.9375f : (7.5625f * (f - 0.95454544f) * (f - 0.95454544f)) + 0.984375f;
            default:
                CubicBezierEasing cubicEasing = EasingKt.a;
                return f;
        }
    }
}
