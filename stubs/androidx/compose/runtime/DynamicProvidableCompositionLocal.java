// Stand-in for a Compose runtime type, which the registry serves (runtime-android); but no served package has
// the obfuscated members the callers use (b here): only what this project uses.
package androidx.compose.runtime;

public class DynamicProvidableCompositionLocal<T> {
    /** Pairs this local with a value. */
    public ProvidedValue<T> b(T value) {
        return new ProvidedValue<>(this, value);
    }
}
