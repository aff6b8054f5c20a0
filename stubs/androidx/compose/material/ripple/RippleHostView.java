// Stand-in for a Compose material ripple class (the library is not served here): only what this project uses.
package androidx.compose.material.ripple;

/** Hosts a ripple; a() is its delayed reset, a no-op here as nothing is drawn. */
public class RippleHostView {
    public static void a(RippleHostView view) {
    }
}
