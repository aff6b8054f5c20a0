/*
 * Mirrors the first copy listener for the second option: the only-copy image gets the chosen icon,
 * the cancel button gets the unchosen one, and voice type 2 is recorded.
 */
package com.huawei.hms.audioeditor.ui.editor.panel.fragments;

import android.view.View;

import com.huawei.hms.audioeditor.ui.R;

class AudioCopySecondClickListener implements View.OnClickListener {
    final AudioCopyPanelFragment fragment;

    public AudioCopySecondClickListener(AudioCopyPanelFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        AudioCopyPanelFragment.getOnlyCopyImage(this.fragment).setImageDrawable(this.fragment.getContext().getResources().getDrawable(R.drawable.icon_chosen));
        AudioCopyPanelFragment.getCancelButton(this.fragment).setImageDrawable(this.fragment.getContext().getResources().getDrawable(R.drawable.icon_chose));
        AudioCopyPanelFragment.setSelectedVoiceType(this.fragment, 2);
        // After either listener runs, exactly one of the two views is selected, and the
        // accessibility delegates pick their descriptions from that state.
        AudioCopyPanelFragment.getOnlyCopyImage(this.fragment).setSelected(true);
        AudioCopyPanelFragment.getCancelButton(this.fragment).setSelected(false);
    }
}
