/*
 * Handles a tap on the first copy option: the cancel button gets the chosen icon and the only-copy
 * image the unchosen one, voice type 1 is recorded, and the selected flags are flipped to match.
 */
package com.huawei.hms.audioeditor.ui.editor.panel.fragments;

import android.view.View;

import com.huawei.hms.audioeditor.ui.R;

class AudioCopyFirstClickListener implements View.OnClickListener {
    final AudioCopyPanelFragment fragment;

    public AudioCopyFirstClickListener(AudioCopyPanelFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {

        AudioCopyPanelFragment.getCancelButton(this.fragment).setImageDrawable(this.fragment.getContext().getResources().getDrawable(R.drawable.icon_chosen));
        AudioCopyPanelFragment.getOnlyCopyImage(this.fragment).setImageDrawable(this.fragment.getContext().getResources().getDrawable(R.drawable.icon_chose));
        AudioCopyPanelFragment.setSelectedVoiceType(this.fragment, 1);
        // These selected flags are what the copy accessibility delegates read when they build
        // their spoken descriptions.
        AudioCopyPanelFragment.getCancelButton(this.fragment).setSelected(true);
        AudioCopyPanelFragment.getOnlyCopyImage(this.fragment).setSelected(false);
    }
}
