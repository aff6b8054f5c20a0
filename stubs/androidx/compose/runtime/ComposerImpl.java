// Stand-in for the Compose runtime (the library is not served here): only what this project uses.
package androidx.compose.runtime;

public abstract class ComposerImpl implements Composer {
    public abstract void o(Object value);
    public abstract Object v();
    public abstract void U(boolean value);
}
