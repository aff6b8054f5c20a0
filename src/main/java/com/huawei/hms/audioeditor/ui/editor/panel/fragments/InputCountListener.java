// Written for this project from its callers (not the vendor's code).
package com.huawei.hms.audioeditor.ui.editor.panel.fragments;

import com.huawei.hms.audioeditor.ui.R;
import com.huawei.hms.audioeditor.ui.common.utils.DigitalLocal;

/** Shows "typed / allowed" under the text field. */
public class InputCountListener {
    private final AudioTextToSpeechPanelFragment fragment;

    public InputCountListener(AudioTextToSpeechPanelFragment fragment) {
        this.fragment = fragment;
    }

    public int getMaxLength() {
        // The limit is read from the fragment on every call, so the check and the counter always
        // use its current value.
        return AudioTextToSpeechPanelFragment.getMaxLength(fragment);
    }

    public void onInputCount(int count) {
        // Both numbers go through DigitalLocal into the text_input format; for example, count 12
        // with a limit of 500 fills its two slots with 12 and 500.
        String text = String.format(fragment.getString(R.string.text_input), DigitalLocal.format(count),
            DigitalLocal.format(getMaxLength()));
        AudioTextToSpeechPanelFragment.getWordCountText(fragment).setText(text);
    }
}
