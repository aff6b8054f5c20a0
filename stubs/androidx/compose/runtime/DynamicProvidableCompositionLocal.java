// Stand-in for the Compose runtime (the library is not served here): only what this project uses.
package androidx.compose.runtime;

public class DynamicProvidableCompositionLocal<T> {
    /** Pairs this local with a value. */
    public ProvidedValue<T> b(T value) {
        return new ProvidedValue<>(this, value);
    }
}
