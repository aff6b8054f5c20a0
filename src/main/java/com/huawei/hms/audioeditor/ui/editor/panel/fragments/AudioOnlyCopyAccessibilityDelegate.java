/*
 * Builds the accessibility node for the only-audio copy option. It announces the only-audio label,
 * appends the clickable hint unless the cancel button is selected, and removes click semantics
 * from the node.
 */
package com.huawei.hms.audioeditor.ui.editor.panel.fragments;

import android.view.View;
import android.view.accessibility.AccessibilityNodeInfo;

import com.huawei.hms.audioeditor.ui.R;

class AudioOnlyCopyAccessibilityDelegate extends View.AccessibilityDelegate {
    final AudioCopyPanelFragment fragment;

    public AudioOnlyCopyAccessibilityDelegate(AudioCopyPanelFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onInitializeAccessibilityNodeInfo(View host, AccessibilityNodeInfo info) {
        // A null host or info leaves the node untouched, which skips even the default
        // initialisation.
        if (host == null || info == null) {
            return;
        }
        super.onInitializeAccessibilityNodeInfo(host, info);
        if (AudioCopyPanelFragment.getCancelButton(this.fragment).isSelected()) {
            info.setContentDescription(this.fragment.getResources().getString(R.string.audio_copy_only_audio));
        } else {
            info.setContentDescription(this.fragment.getResources().getString(R.string.audio_copy_only_audio)+ "." + this.fragment.getResources().getString(R.string.accessibility_clickable));
        }
        info.setClickable(false);
        // Removing ACTION_CLICK (value 16) together with setClickable(false) keeps the screen
        // reader from offering a click here.
        info.removeAction(16);
    }
}
