/*
 * Passes text field state changes on to the input method manager. TextFieldState calls the
 * listener with the new and old values; when their a() or b() parts differ it sends the manager
 * four offsets, and when c() reports a difference it notifies the manager unless the keyboard type
 * is KeyboardType.h.
 */
package unnamed

import androidx.compose.foundation.text2.input.TextFieldCharSequence
import androidx.compose.foundation.text2.input.TextFieldState
import androidx.compose.foundation.text2.input.internal.ComposeInputMethodManager
import androidx.compose.ui.text.input.ImeOptions
import androidx.compose.ui.text.input.KeyboardType

class ImeNotifyListener (
    val inputMethodManager: ComposeInputMethodManager,
    val imeOptions: ImeOptions,
) : TextFieldState.NotifyImeListener {

    override fun a(
        value: TextFieldCharSequence,
        oldValue: TextFieldCharSequence,
    ) {
        // Report a changed selection or composition to the input method manager.
        if (value.a() != oldValue.a() ||
            value.b() != oldValue.b()) {
            // Offsets come from oldValue; when oldValue.b() is null, both of the last two
            // arguments are -1.
            inputMethodManager.a(
                oldValue.a().f,
                oldValue.a().e,
                oldValue.b()?.f ?: -1,
                oldValue.b()?.e ?: -1,
            )
        }

        if (!value.c(oldValue)) {
            val keyboardType = imeOptions.d
            // With keyboard type KeyboardType.h, content changes are not reported, but selection
            // changes above still are.
            if (keyboardType != KeyboardType.h) {
                // The content changed, so let the input method manager know.
                inputMethodManager.b()
            }
        }
    }
}
