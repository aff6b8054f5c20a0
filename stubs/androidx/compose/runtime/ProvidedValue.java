// Stand-in for a Compose runtime type, which the registry serves (runtime-android); but no served package has
// the obfuscated members the callers use (Composer.o/j/u/H/p, Measurable.N...), so the Compose types
// they name stand here: only what this project uses.
package androidx.compose.runtime;

/** A value given to a composition local. */
public final class ProvidedValue<T> {
    public final DynamicProvidableCompositionLocal<T> compositionLocal;
    public final T value;

    public ProvidedValue(DynamicProvidableCompositionLocal<T> compositionLocal, T value) {
        this.compositionLocal = compositionLocal;
        this.value = value;
    }
}
