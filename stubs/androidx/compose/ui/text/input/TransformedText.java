// Stand-in for a Compose UI type, which the registry serves (ui-android); but no served package has
// the obfuscated members the callers use (Composer.o/j/u/H/p, Measurable.N...), so the Compose types
// they name stand here: only what this project uses.
package androidx.compose.ui.text.input;

import androidx.compose.ui.text.AnnotatedString;

/**
 * No equals or hashCode here, unlike Compose's, which compares text and offset mapping.
 */
public final class TransformedText {
    final AnnotatedString text;
    final OffsetMapping offsetMapping;

    public TransformedText(AnnotatedString text, OffsetMapping offsetMapping) {
        this.text = text;
        this.offsetMapping = offsetMapping;
    }

    public AnnotatedString getText() { return text; }
    public OffsetMapping getOffsetMapping() { return offsetMapping; }
}
