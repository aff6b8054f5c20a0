// Stand-in for the Compose runtime (the library is not served here): only what this project uses.
package androidx.compose.runtime;

import kotlinx.coroutines.CoroutineScope;

/** Holds the scope of a composition. */
public final class CompositionScopedCoroutineScopeCanceller {
    public final CoroutineScope coroutineScope;

    public CompositionScopedCoroutineScopeCanceller(CoroutineScope coroutineScope) {
        this.coroutineScope = coroutineScope;
    }
}
