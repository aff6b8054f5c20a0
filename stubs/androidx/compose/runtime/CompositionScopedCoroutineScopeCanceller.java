// Stand-in for a Compose runtime type, which the registry serves (runtime-android); but no served package has
// the obfuscated members the callers use (Composer.o/j/u/H/p, Measurable.N...), so the Compose types
// they name stand here: only what this project uses.
package androidx.compose.runtime;

import kotlinx.coroutines.CoroutineScope;

/** Holds the scope of a composition. */
public final class CompositionScopedCoroutineScopeCanceller {
    public final CoroutineScope coroutineScope;

    /**
     * Never cancels; Compose's cancels its scope when forgotten or abandoned.
     */
    public CompositionScopedCoroutineScopeCanceller(CoroutineScope coroutineScope) {
        this.coroutineScope = coroutineScope;
    }
}
