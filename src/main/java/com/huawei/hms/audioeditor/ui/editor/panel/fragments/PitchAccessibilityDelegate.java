package com.huawei.hms.audioeditor.ui.editor.panel.fragments;

import android.view.View;
import android.view.accessibility.AccessibilityNodeInfo;

import com.huawei.hms.audioeditor.ui.R;
import com.huawei.hms.audioeditor.ui.common.utils.DigitalLocal;

class PitchAccessibilityDelegate extends View.AccessibilityDelegate {
    final AudioVolumeSpeedPanelFragment panelFragment;

    public PitchAccessibilityDelegate( AudioVolumeSpeedPanelFragment audioVolumeSpeedPanelFragment) {
        panelFragment = audioVolumeSpeedPanelFragment;
    }

    @Override
    public void onInitializeAccessibilityNodeInfo(View view, AccessibilityNodeInfo accessibilityNodeInfo) {
        // Null arguments return before super, leaving the node unset.
        if (view == null) {
            return;
        }
        if (accessibilityNodeInfo == null) {
            return;
        }
        super.onInitializeAccessibilityNodeInfo(view, accessibilityNodeInfo);
        // Announces the pitch formatted for the current locale through the pitch_speak template.
        accessibilityNodeInfo.setContentDescription(String.format(AudioVolumeSpeedPanelFragment.getPitchContext(panelFragment).getResources().getString(R.string.pitch_speak), DigitalLocal.format(AudioVolumeSpeedPanelFragment.getPitch(panelFragment))));
    }
}
