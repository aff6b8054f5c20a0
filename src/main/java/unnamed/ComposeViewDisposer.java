/*
 * Lifecycle observer that calls c() on the given compose view once its owner reports ON_DESTROY
 * and ignores every other event. It has to be added to the owner's lifecycle to take effect.
 */
package unnamed;

import androidx.compose.ui.platform.AbstractComposeView;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

final public class ComposeViewDisposer implements LifecycleEventObserver {

    public final AbstractComposeView composeView;

    public ComposeViewDisposer(AbstractComposeView composeView) {
        this.composeView = composeView;
    }

    @Override
    public final void onStateChanged(LifecycleOwner lifecycleOwner, Lifecycle.Event event) {
        Lifecycle.Event event2 = Lifecycle.Event.ON_DESTROY;
        if (event == event2) {
            this.composeView.c();
        }
    }
}
