/*
 * Focus listener shared by a group of text fields. It hides the soft keyboard only when focus has
 * left all of them.
 */
package unnamed;

import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.core.content.ContextCompat;

public final class FocusKeyboardHider implements View.OnFocusChangeListener {
    public final EditText[] editTexts;

    public FocusKeyboardHider(EditText[] editTexts) {
        this.editTexts = editTexts;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        // If any field in the group still has focus, focus only moved within the group and the
        // keyboard stays up. With an empty array, the keyboard is hidden on every focus change.
        for (EditText editText : this.editTexts) {
            if (editText.hasFocus()) {
                return;
            }
        }
        InputMethodManager inputMethodManager = ContextCompat.getSystemService(view.getContext(), InputMethodManager.class);
        // The lookup can return null; in that case nothing is hidden.
        if (inputMethodManager != null) {
            inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }
}
