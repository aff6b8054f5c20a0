package unnamed;

import androidx.compose.foundation.text2.SecureTextFieldController;
import androidx.compose.foundation.text2.input.CodepointTransformation;

public final class SecureCodepointTransformation implements CodepointTransformation {
    public final SecureTextFieldController controller;

    public SecureCodepointTransformation(SecureTextFieldController secureTextFieldController) {
        this.controller = secureTextFieldController;
    }

    // Masks every codepoint with a bullet except the one at the controller's current index
    @Override // androidx.compose.foundation.text2.input.CodepointTransformation
    public final int a(int index, int codepoint) {
        if (index != this.controller.a.b.g()) {
            // 8226 is the bullet codepoint; the visible index is re-read from the controller on
            // every call, so the unmasked position follows it.
            return 8226;
        }
        return codepoint;
    }
}
