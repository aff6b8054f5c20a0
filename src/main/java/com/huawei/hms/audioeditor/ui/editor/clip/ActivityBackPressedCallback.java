/*
 * Back-press callback that forwards to the activity's onBackPressed. enabled sets its initial
 * state, as with any OnBackPressedCallback.
 */
package com.huawei.hms.audioeditor.ui.editor.clip;

import androidx.activity.OnBackPressedCallback;

class ActivityBackPressedCallback extends OnBackPressedCallback {

    final AudioClipsActivity activity;

    public ActivityBackPressedCallback(AudioClipsActivity activity, boolean enabled) {
        super(enabled);
        this.activity = activity;
    }

    @Override
    public void handleOnBackPressed() {
        activity.onBackPressed();
    }
}
