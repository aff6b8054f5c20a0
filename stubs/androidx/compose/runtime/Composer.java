// Stand-in for a Compose runtime type, which the registry serves (runtime-android); but no served package has
// the obfuscated members the callers use (o, j, u, H, p here): only what this project uses.
package androidx.compose.runtime;

import kotlin.jvm.functions.Function2;

/** Composition engine; the stand-in composes nothing. Names are the ones the callers use. */
public interface Composer {
    void o(int key);
    void j(int key, Function2<Composer, Integer, ?> content);
    void u(int key);
    void H();
    void p();

    /**
     * Empty here; Compose's Composer.Companion holds the Empty marker.
     */
    final class Companion {
        private Companion() {}
    }
}
