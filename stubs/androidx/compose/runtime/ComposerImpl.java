// Stand-in for a Compose runtime type, which the registry serves (runtime-android); but no served package has
// the obfuscated members the callers use (o, v, U here): only what this project uses.
package androidx.compose.runtime;

/**
 * Abstract here; Compose's ComposerImpl is concrete.
 */
public abstract class ComposerImpl implements Composer {
    public abstract void o(Object value);
    public abstract Object v();
    public abstract void U(boolean value);
}
