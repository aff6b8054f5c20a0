package com.huawei.hms.audioeditor.ui.editor.panel.fragments;

import androidx.activity.OnBackPressedCallback;

import com.huawei.hms.audioeditor.ui.R;

/**
 * While enabled, back goes to the audio edit menu instead of the default back handling.
 */
class AudioEffectBackPressedCallback extends OnBackPressedCallback {
    final AudioEffectFragment fragment;

    public AudioEffectBackPressedCallback(AudioEffectFragment fragment, boolean enabled) {
        super(enabled);
        this.fragment = fragment;
    }

    @Override
    public void handleOnBackPressed() {
        AudioEffectFragment.getNavController(this.fragment).h(R.id.audioEditMenuFragment, null);
    }
}
