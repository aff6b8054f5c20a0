/*
 * Forwards every lifecycle event of the observed owner into a coroutine ProducerScope, turning
 * lifecycle callbacks into a channel stream.
 */
package unnamed;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import kotlinx.coroutines.channels.ProducerScope;

public final class LifecycleChannelObserver implements LifecycleEventObserver {

    public final ProducerScope scope;

    public LifecycleChannelObserver(ProducerScope scope) {
        this.scope = scope;
    }

    @Override
    public final void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        // offer does not suspend, so it can be called from this synchronous callback; its result
        // is ignored.
        scope.offer(event);
    }
}
