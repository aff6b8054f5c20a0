// Stand-in for a Compose UI type (the library is not served here): only what this project uses.
package androidx.compose.ui.layout;

public interface Measurable {
    /** Measures with the packed constraints and returns the placeable. */
    Object N(long constraints);
}
