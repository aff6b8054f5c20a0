/*
 * Global-layout listener that calls O() on the captured AndroidComposeView each time the view tree
 * it is registered on reports a layout pass.
 */
package unnamed;

import android.view.ViewTreeObserver;

import androidx.compose.ui.platform.AndroidComposeView;

public final class ComposeLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final AndroidComposeView composeView;

    public ComposeLayoutListener(AndroidComposeView androidComposeView) {
        this.composeView = androidComposeView;
    }

    @Override // android.view.ViewTreeObserver.OnGlobalLayoutListener
    public final void onGlobalLayout() {
        AndroidComposeView.Companion companion = AndroidComposeView.Companion;
        this.composeView.O();
    }
}
