/*
 * Layout-change listener with two jobs. It either re-applies a carousel's alignment after the
 * view's bounds move, or forwards every layout change to the edit preview fragment's handler.
 */
package unnamed;

import android.view.View;

import com.google.android.material.carousel.CarouselLayoutManager;
import com.huawei.hms.audioeditor.ui.editor.trackview.fragment.EditPreviewFragment;

public final class LayoutChangeDispatcher implements View.OnLayoutChangeListener {
    public final int kind;
    public final Object target;

    public LayoutChangeDispatcher(Object obj, int kind) {
        this.kind = kind;
        this.target = obj;
    }

    @Override // android.view.View.OnLayoutChangeListener
    public final void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        int kind = this.kind;
        Object obj = this.target;
        switch (kind) {
            case 0:
                CarouselLayoutManager carouselLayoutManager = (CarouselLayoutManager) obj;
                // Work happens only when an edge actually moves. For example, left 0 to 0 and
                // right 720 to 720, with top and bottom also unchanged, returns without posting
                // anything.
                if (left != oldLeft || top != oldTop || right != oldRight || bottom != oldBottom) {
                    // The setter is posted rather than called inline, so it runs after the current
                    // layout callback. It sets the same alignment the manager already reports.
                    view.post(() -> carouselLayoutManager.setCarouselAlignment(carouselLayoutManager.getCarouselAlignment()));
                    return;
                }
                return;
            // Kind 1 behaves exactly like kind 0.
            case 1:
                CarouselLayoutManager carouselLayoutManager2 = (CarouselLayoutManager) obj;
                if (left != oldLeft || top != oldTop || right != oldRight || bottom != oldBottom) {
                    view.post(() -> carouselLayoutManager2.setCarouselAlignment(carouselLayoutManager2.getCarouselAlignment()));
                    return;
                }
                return;
            default:
                // Kinds other than 0 and 1 pass all nine arguments through unchanged and
                // unfiltered, so the fragment also sees layouts whose bounds did not move.
                EditPreviewFragment.g0((EditPreviewFragment) obj, view, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom);
                return;
        }
    }
}
