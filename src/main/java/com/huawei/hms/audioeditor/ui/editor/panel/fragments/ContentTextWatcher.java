// Written for this project from its callers (not the vendor's code).
package com.huawei.hms.audioeditor.ui.editor.panel.fragments;

import android.text.Editable;
import android.text.TextWatcher;

/** Listening is possible only when there is text. */
public class ContentTextWatcher implements TextWatcher {
    private final AudioTextToSpeechPanelFragment fragment;

    public ContentTextWatcher(AudioTextToSpeechPanelFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // While the level animation runs, the button's state is left as it is; otherwise it is
        // enabled only for text that is not blank, so "   " disables it.
        if (!AudioTextToSpeechPanelFragment.getAudioColumnView(fragment).isStarted()) {
            AudioTextToSpeechPanelFragment.getAuditionText(fragment).setEnabled(s.toString().trim().length() > 0);
        }
    }
}
