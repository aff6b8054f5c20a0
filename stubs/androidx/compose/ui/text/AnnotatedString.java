// Stand-in for a Compose UI text type (the library is not served here): only what this project uses.
package androidx.compose.ui.text;

/** A piece of text. */
public final class AnnotatedString implements CharSequence {
    final String text;

    public AnnotatedString(String text) { this.text = text; }

    public String getText() { return text; }
    @Override public int length() { return text.length(); }
    @Override public char charAt(int i) { return text.charAt(i); }
    @Override public CharSequence subSequence(int s, int e) { return new AnnotatedString(text.substring(s, e)); }
    @Override public String toString() { return text; }
}
