/*
 * Lifecycle observer that runs the lambda held in a Compose State each time the observed lifecycle
 * emits one chosen event, and ignores every other event.
 */
package unnamed;

import androidx.compose.runtime.State;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import kotlin.jvm.functions.Function0;

public final class ComposeLifecycleObserver implements LifecycleEventObserver {
    public final Lifecycle.Event targetEvent;
    public final State<? extends Function0> state;

    public ComposeLifecycleObserver(Lifecycle.Event targetEvent, State<? extends Function0> state) {
        this.targetEvent = targetEvent;
        this.state = state;
    }

    @Override
    public final void onStateChanged(LifecycleOwner lifecycleOwner, Lifecycle.Event event) {
        // The lambda is read from the State when the event arrives, not at construction, so later
        // updates to the State take effect.
        if (event == this.targetEvent) {
            this.state.getValue().invoke();
        }
    }
}
