// Stand-in for a Compose UI text type (the library is not served here): only what this project uses.
package androidx.compose.ui.text.input;

import androidx.compose.ui.text.AnnotatedString;

public interface VisualTransformation {
    TransformedText filter(AnnotatedString text);
}
