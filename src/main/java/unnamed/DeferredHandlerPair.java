/*
 * Combines two Firebase Deferred handlers into one, so a single registration runs both. handle
 * passes the same Provider to first and then to second; if first throws, second is not called.
 */
package unnamed;

import com.google.firebase.inject.Deferred;
import com.google.firebase.inject.Provider;

public final class DeferredHandlerPair implements Deferred.DeferredHandler {
    public final Deferred.DeferredHandler first;
    public final Deferred.DeferredHandler second;

    public DeferredHandlerPair(Deferred.DeferredHandler first, Deferred.DeferredHandler second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public final void handle(Provider p) {
        first.handle(p);
        second.handle(p);
    }
}
