/*
 * Drives per-frame color updates of an AppBarLayout from a float animation. Each frame turns the
 * animated fraction and the default colors of two ColorStateLists into one color and hands it to
 * the MaterialShapeDrawable. It then tints the app bar's drawable when the attribute ids match,
 * and walks the lift listeners. All state is fixed in the constructor, so one instance serves one
 * start/end color pair.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;

import androidx.core.graphics.drawable.DrawableCompat;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.color.MaterialColors;
import com.google.android.material.shape.MaterialShapeDrawable;

import java.util.List;

/**
 * A {@link ValueAnimator.AnimatorUpdateListener} that blends two colors of an
 * {@link AppBarLayout} during an animation, applies the result to the shape drawable
 * and, when its tint matches, to the app bar's foreground drawable, and notifies
 * the lift listeners.
 */
public final class AppBarColorAnimator implements ValueAnimator.AnimatorUpdateListener {
    public final AppBarLayout appBar;
    public final ColorStateList startColor;
    public final ColorStateList endColor;
    public final MaterialShapeDrawable shape;
    public final Integer colorAttr;

    public AppBarColorAnimator(final AppBarLayout appBar,
                               final ColorStateList startColor,
                               final ColorStateList endColor,
                               final MaterialShapeDrawable shape,
                               final Integer colorAttr) {
        this.appBar = appBar;
        this.startColor = startColor;
        this.endColor = endColor;
        this.shape = shape;
        this.colorAttr = colorAttr;
    }

    @Override
    public void onAnimationUpdate(final ValueAnimator animation) {
        int interpolatedColor;

        // The animator must produce Float values, for example one built with
        // ValueAnimator.ofFloat; any other animated value type makes this cast throw
        // ClassCastException.
        final float fraction = (Float) animation.getAnimatedValue();

        // Only each list's default color is used; state-specific colors in startColor and endColor
        // play no part.
        interpolatedColor = MaterialColors.e(
                fraction,
                startColor.getDefaultColor(),
                endColor.getDefaultColor());

        final ColorStateList interpolatedColorStateList = ColorStateList.valueOf(interpolatedColor);

        shape.n(interpolatedColorStateList);

        final Drawable statusBarForeground = appBar.x;
        if (statusBarForeground != null) {
            final Integer tintColorAttr = appBar.y;
            // equals compares the boxed values, so two distinct Integer objects holding the same
            // attribute id still match; a null appBar.y skips the tint.
            if (tintColorAttr != null && tintColorAttr.equals(colorAttr)) {
                DrawableCompat.i(statusBarForeground, interpolatedColor);
            }
        }

        final List<AppBarLayout.LiftOnScrollListener> listeners = appBar.t;
        if (listeners.isEmpty()) {
            return;
        }

        for (final AppBarLayout.LiftOnScrollListener listener : listeners) {
            // The condition is checked once per listener, so when shape.b.c is null no listener is
            // notified.
            if (shape.b.c != null) {
                listener.onUpdate();
            }
        }
    }
}
