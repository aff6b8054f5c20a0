// Stand-in for a Compose UI text type (the library is not served here): only what this project uses.
package androidx.compose.ui.text.input;

/** The platform text input service; i() sends its queued commands, a no-op here as no editor runs. */
public class TextInputServiceAndroid {
    public static void i(TextInputServiceAndroid service) {
    }
}
