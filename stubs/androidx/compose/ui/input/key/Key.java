// Stand-in for a Compose UI type (the library is not served here): only what this project uses.
package androidx.compose.ui.input.key;

/** A keyboard key. */
public final class Key {
    public final int nativeKeyCode;

    public Key(int nativeKeyCode) {
        this.nativeKeyCode = nativeKeyCode;
    }
}
