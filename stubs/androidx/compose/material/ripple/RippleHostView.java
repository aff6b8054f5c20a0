// Stand-in for a Compose ripple class, which the registry serves (material-ripple-android); but no served package has
// the obfuscated members the callers use (a here): only what this project uses.
package androidx.compose.material.ripple;

/** Hosts a ripple; a() is its delayed reset, a no-op here as nothing is drawn. */
public class RippleHostView {
    /**
     * Unlike Compose's RippleHostView, which is a View, this stub extends nothing.
     */
    public static void a(RippleHostView view) {
    }
}
