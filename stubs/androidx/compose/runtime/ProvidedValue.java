// Stand-in for the Compose runtime (the library is not served here): only what this project uses.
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
