/*
 * Supplies accessibility for a pitch SeekBar. It speaks the bar's progress as a pitch value, and
 * it turns scroll-forward or scroll-backward actions into a one-step change that it hands to the
 * onProgress callback instead of moving the bar itself.
 */
package com.huawei.hms.audioeditor.ui.editor.panel.fragments;

import android.view.View;
import android.view.accessibility.AccessibilityNodeInfo;

import com.huawei.hms.audioeditor.ui.R;
import com.huawei.hms.audioeditor.ui.common.utils.DigitalLocal;

class PitchAccessibilityDelegate extends View.AccessibilityDelegate {
    /**
     * Receives the clamped new progress; the caller decides how to apply it.
     */
    final kotlin.jvm.functions.Function1<? super Integer, kotlin.Unit> onProgress;

    public PitchAccessibilityDelegate(kotlin.jvm.functions.Function1<? super Integer, kotlin.Unit> onProgress) {
        this.onProgress = onProgress;
    }

    @Override
    public void onInitializeAccessibilityNodeInfo(View view, AccessibilityNodeInfo accessibilityNodeInfo) {
        if (view == null) {
            return;
        }
        if (accessibilityNodeInfo == null) {
            return;
        }
        super.onInitializeAccessibilityNodeInfo(view, accessibilityNodeInfo);
        // The spoken pitch is progress / 10, e.g. progress 12 is read as 1.2; progress 0 or a view
        // that is not a SeekBar is read as 1.
        accessibilityNodeInfo.setContentDescription(String.format(view.getResources().getString(R.string.pitch_speak), DigitalLocal.format(view instanceof android.widget.SeekBar && ((android.widget.SeekBar) view).getProgress() > 0 ? ((android.widget.SeekBar) view).getProgress() / 10f : 1f)));
    }

    /** Scroll actions move the bar one step and report the new progress. */
    @Override
    public boolean performAccessibilityAction(View host, int action, android.os.Bundle args) {
        if (host instanceof android.widget.SeekBar && (action == AccessibilityNodeInfo.ACTION_SCROLL_FORWARD
            || action == AccessibilityNodeInfo.ACTION_SCROLL_BACKWARD)) {
            android.widget.SeekBar bar = (android.widget.SeekBar) host;
            int step = action == AccessibilityNodeInfo.ACTION_SCROLL_FORWARD ? 1 : -1;
            // Clamped to [0, max]: with max 20, a forward scroll at progress 20 still reports 20,
            // and true is returned even though nothing moved.
            onProgress.invoke(Math.max(0, Math.min(bar.getMax(), bar.getProgress() + step)));
            return true;
        }
        // Other actions, and hosts that are not SeekBars, get the default handling.
        return super.performAccessibilityAction(host, action, args);
    }
}
