// Stand-in for a Compose UI type, which the registry serves (ui-android); but no served package has
// the obfuscated members the callers use (Composer.o/j/u/H/p, Measurable.N...), so the Compose types
// they name stand here: only what this project uses.
package androidx.compose.ui.input.key;

/** A keyboard key. */
public final class Key {
    /**
     * Int code here; Compose's Key wraps a Long keyCode.
     */
    public final int nativeKeyCode;

    public Key(int nativeKeyCode) {
        this.nativeKeyCode = nativeKeyCode;
    }
}
