// Stand-in for a Compose UI type, which the registry serves (ui-android); but no served package has
// the obfuscated members the callers use (N here): only what this project uses.
package androidx.compose.ui.layout;

public interface Measurable {
    /** Measures with the packed constraints and returns the placeable. */
    Object N(long constraints);
}
