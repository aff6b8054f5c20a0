/*
 * Builds the accessibility node for the audio-effect copy option. It always announces the
 * audio-effect copy label, adds the clickable hint only while the only-copy image is not selected,
 * and strips click semantics from the node.
 */
package com.huawei.hms.audioeditor.ui.editor.panel.fragments;

import android.view.View;
import android.view.accessibility.AccessibilityNodeInfo;

import com.huawei.hms.audioeditor.ui.R;

class AudioEffectCopyAccessibilityDelegate extends View.AccessibilityDelegate {
    final AudioCopyPanelFragment fragment;

    public AudioEffectCopyAccessibilityDelegate(AudioCopyPanelFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onInitializeAccessibilityNodeInfo(View host, AccessibilityNodeInfo info) {
        if (host == null || info == null) {
            return;
        }
        super.onInitializeAccessibilityNodeInfo(host, info);
        if (AudioCopyPanelFragment.getOnlyCopyImage(this.fragment).isSelected()) {
            info.setContentDescription(this.fragment.getResources().getString(R.string.audio_copy_audio_effect));
        } else {
            info.setContentDescription(this.fragment.getResources().getString(R.string.audio_copy_audio_effect) + "." + this.fragment.getResources().getString(R.string.accessibility_clickable));
        }
        info.setClickable(false);
        // 16 is AccessibilityNodeInfo.ACTION_CLICK, so together with setClickable(false) the
        // screen reader offers no click action on this node.
        info.removeAction(16);
    }
}
