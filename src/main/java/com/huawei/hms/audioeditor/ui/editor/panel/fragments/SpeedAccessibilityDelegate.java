package com.huawei.hms.audioeditor.ui.editor.panel.fragments;

import android.view.View;
import android.view.accessibility.AccessibilityNodeInfo;

import com.huawei.hms.audioeditor.ui.R;
import com.huawei.hms.audioeditor.ui.common.utils.DigitalLocal;

class SpeedAccessibilityDelegate extends View.AccessibilityDelegate {
    final AudioVolumeSpeedPanelFragment panelFragment;

    public SpeedAccessibilityDelegate( AudioVolumeSpeedPanelFragment volumeSpeedPanelFragment) {
        panelFragment = volumeSpeedPanelFragment;
    }

    @Override
    public void onInitializeAccessibilityNodeInfo(View view, AccessibilityNodeInfo accessibilityNodeInfo) {
        // Null arguments return before super is called, so the node gets no default setup.
        if (view == null) {
            return;
        }
        if (accessibilityNodeInfo == null) {
            return;
        }
        super.onInitializeAccessibilityNodeInfo(view, accessibilityNodeInfo);
        Object[] objArr = new Object[1];
        // The plural form is picked from the speed truncated to an int, so 1.5 uses quantity 1.
        // The text still shows the full value.
        objArr[0] = panelFragment.getContext().getResources().getQuantityString(R.plurals.show_times, (int) AudioVolumeSpeedPanelFragment.getSpeed(panelFragment), DigitalLocal.format(AudioVolumeSpeedPanelFragment.getSpeed(panelFragment)));
        accessibilityNodeInfo.setContentDescription(String.format(AudioVolumeSpeedPanelFragment.getSpeedContext(panelFragment).getResources().getString(R.string.speed_speak), objArr));
    }
}
