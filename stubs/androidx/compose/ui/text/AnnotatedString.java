// Stand-in for a Compose UI type, which the registry serves (ui-android); but no served package has
// the obfuscated members the callers use (Composer.o/j/u/H/p, Measurable.N...), so the Compose types
// they name stand here: only what this project uses.
package androidx.compose.ui.text;

/** A piece of text. */
public final class AnnotatedString implements CharSequence {
    /**
     * Plain text only; Compose's AnnotatedString also keeps span, paragraph and other annotations.
     */
    final String text;

    public AnnotatedString(String text) { this.text = text; }

    public String getText() { return text; }
    @Override public int length() { return text.length(); }
    @Override public char charAt(int i) { return text.charAt(i); }
    @Override public CharSequence subSequence(int s, int e) { return new AnnotatedString(text.substring(s, e)); }
    @Override public String toString() { return text; }
}
