// Stand-in for a Compose UI type, which the registry serves (ui-android); but no served package has
// the obfuscated members the callers use (i here): only what this project uses.
package androidx.compose.ui.text.input;

/** The platform text input service; i() sends its queued commands, a no-op here as no editor runs. */
public class TextInputServiceAndroid {
    public static void i(TextInputServiceAndroid service) {
    }
}
