// Stand-in for a Compose UI type, which the registry serves (ui-android); but no served package has
// the obfuscated members the callers use (Composer.o/j/u/H/p, Measurable.N...), so the Compose types
// they name stand here: only what this project uses.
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
