// Stand-in for a Compose UI text type (the library is not served here): only what this project uses.
package androidx.compose.ui.text.input;

/** Maps cursor offsets between original and transformed text. */
public interface OffsetMapping {
    int originalToTransformed(int offset);
    int transformedToOriginal(int offset);

    OffsetMapping Identity = new OffsetMapping() {
        @Override public int originalToTransformed(int offset) { return offset; }
        @Override public int transformedToOriginal(int offset) { return offset; }
    };
}
