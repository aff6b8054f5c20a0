/*
 * After each layout pass, scrolls AdFragment's g0 view to its bottom once while the fragment's q0
 * flag is set. It then clears the flag, so later layouts leave the scroll alone.
 */
package unnamed;

import android.view.ViewTreeObserver;

import com.calldorado.ui.debug_dialog_items.debug_fragments.AdFragment;

public final class ScrollDownOnLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

    public final AdFragment fragment;

    public ScrollDownOnLayoutListener(AdFragment fragment) {
        this.fragment = fragment;
    }


    @Override
    public final void onGlobalLayout() {
        if (fragment.q0) {
            fragment.q0 = false;
            // 130 is View.FOCUS_DOWN, which makes fullScroll go to the bottom.
            fragment.g0.fullScroll(130);
        }
    }
}
