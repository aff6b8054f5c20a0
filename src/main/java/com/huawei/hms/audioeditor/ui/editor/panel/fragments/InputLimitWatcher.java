// Written for this project from its callers (not the vendor's code).
package com.huawei.hms.audioeditor.ui.editor.panel.fragments;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

/** Caps the text at the listener's limit and reports the length after each change. */
public class InputLimitWatcher implements TextWatcher {
    private final EditText editText;
    private final Context context;
    private InputCountListener listener;

    public InputLimitWatcher(EditText editText, Context context) {
        this.editText = editText;
        this.context = context;
        // Registers itself with the field, so creating the watcher is enough to start capping.
        editText.addTextChangedListener(this);
    }

    public void setOnInputLimitListener(InputCountListener listener) {
        this.listener = listener;
        // Reports the current length at once, so the counter is right before the first edit.
        if (listener != null) {
            listener.onInputCount(editText.length());
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // With no listener there is no cap.
        int max = listener == null ? Integer.MAX_VALUE : listener.getMaxLength();
        if (s.length() > max) {
            // Deleting inside afterTextChanged notifies the watchers again with the shortened
            // text, and that second call reports the count. For example, pasting up to 520
            // characters with a limit of 500 trims back to 500, then onInputCount(500) runs.
            s.delete(max, s.length());
            return;
        }
        if (listener != null) {
            listener.onInputCount(s.length());
        }
    }
}
