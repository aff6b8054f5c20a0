/*
 * Animator update listener that applies each frame to one of three targets chosen by kind. It
 * forwards the frame to a view-property listener, writes an Integer animated value into a
 * ChipsView's layout height, or writes a Float value as elevation on a MaterialShapeDrawable and
 * also on the AppBarLayout's status-bar foreground when that is one too. The two Object fields
 * hold kind-specific pairs and are cast in each case, so constructor arguments must match the
 * kind.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.graphics.drawable.Drawable;
import android.view.ViewGroup;

import androidx.core.view.ViewPropertyAnimatorUpdateListener;

import com.cyvara.audiorecorder.voicerecorder.app.view.ChipsView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.shape.MaterialShapeDrawable;

import java.util.Iterator;

public final class HeightAnimatorListener implements ValueAnimator.AnimatorUpdateListener {
    public final int kind;
    public final Object target;
    public final Object extra;

    public HeightAnimatorListener(int i, Object obj, Object obj2) {
        this.kind = i;
        this.target = obj;
        this.extra = obj2;
    }

    @Override // android.animation.ValueAnimator.AnimatorUpdateListener
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        int i = this.kind;
        Object obj = this.extra;
        Object obj2 = this.target;
        switch (i) {
            case 0:
                ((ViewPropertyAnimatorUpdateListener) obj2).onAnimationUpdate((android.view.View) obj);
                return;
            case 1:
                ChipsView chipsView = (ChipsView) obj2;
                ViewGroup.LayoutParams layoutParams = (ViewGroup.LayoutParams) obj;
                int i2 = ChipsView.DEFAULT_VALUE;
                chipsView.getClass();
                // The animator must produce Integer values; a Float animator makes this cast throw
                // a ClassCastException.
                layoutParams.height = ((Integer) valueAnimator.getAnimatedValue()).intValue();
                // Setting the params again, even the same object, makes the view request a new
                // layout, so the height change appears.
                chipsView.setLayoutParams(layoutParams);
                return;
            default:
                AppBarLayout appBarLayout = (AppBarLayout) obj2;
                MaterialShapeDrawable materialShapeDrawable = (MaterialShapeDrawable) obj;
                appBarLayout.getClass();
                // This case needs a float animator, the mirror of the Integer requirement above.
                float floatValue = ((Float) valueAnimator.getAnimatedValue()).floatValue();
                materialShapeDrawable.setElevation(floatValue);
                Drawable drawable = appBarLayout.getStatusBarForeground();
                if (drawable instanceof MaterialShapeDrawable) {
                    ((MaterialShapeDrawable) drawable).setElevation(floatValue);
                }
                // The lift-on-scroll listeners are private to AppBarLayout and are not notified here.
                return;
        }
    }
}
