// Written for this project from its callers (not the vendor's code).
package com.huawei.hms.audioeditor.ui.editor.panel.fragments;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

/** The keyboard's search key starts the search. */
public class MaterialSearchEditorActionListener implements TextView.OnEditorActionListener {
    private final AudioMaterialSearchPanelFragment fragment;

    public MaterialSearchEditorActionListener(AudioMaterialSearchPanelFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Both the search key and the done key start the search.
        if (actionId == EditorInfo.IME_ACTION_SEARCH || actionId == EditorInfo.IME_ACTION_DONE) {
            AudioMaterialSearchPanelFragment.g0(fragment, v);
            // true consumes the action, so the keyboard's default handling for it is skipped.
            return true;
        }
        // Other actions are left to the default handling.
        return false;
    }
}
