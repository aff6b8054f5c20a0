// Stand-in for a Compose UI text type (the library is not served here): only what this project uses.
package androidx.compose.ui.text.input;

import androidx.compose.ui.text.AnnotatedString;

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
