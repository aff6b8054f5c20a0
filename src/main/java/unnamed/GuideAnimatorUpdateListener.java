/*
 * Copies each frame of a ValueAnimator into fields of a GuideView and asks for a redraw. The mode
 * fixed at construction selects the fields. Mode 0 writes the animated value to r and that value
 * minus m to t, and any other mode writes it to q.
 */
package unnamed;

import android.animation.ValueAnimator;

import smartdevelop.ir.eram.showcaseviewlib.GuideView;

public final class GuideAnimatorUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final int mode;
    public final GuideView guideView;
    public final ValueAnimator animator;

    public GuideAnimatorUpdateListener(GuideView guideView, ValueAnimator valueAnimator, int i) {
        this.mode = i;
        this.guideView = guideView;
        this.animator = valueAnimator;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        int i = this.mode;
        ValueAnimator valueAnimator2 = this.animator;
        GuideView guideView = this.guideView;
        switch (i) {
            case 0: {
                int i1 = GuideView.F;
                guideView.getClass();
                // The animator must produce Float values or the cast fails. For example, an
                // animated value of 40.0 with m at 10.0 sets r to 40.0 and t to 30.0.
                guideView.r = ((Float) valueAnimator2.getAnimatedValue()).floatValue();
                guideView.t = ((Float) valueAnimator2.getAnimatedValue()).floatValue() - guideView.m;
                // postInvalidate may be called off the UI thread; the view redraws on a later
                // frame using the fields just written.
                guideView.postInvalidate();
                return;
            }
            default: {
                int i2 = GuideView.F;
                guideView.getClass();
                guideView.q = ((Float) valueAnimator2.getAnimatedValue()).floatValue();
                guideView.postInvalidate();
                return;
            }
        }
    }
}
