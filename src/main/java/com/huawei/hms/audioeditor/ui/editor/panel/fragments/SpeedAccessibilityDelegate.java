/*
 * Supplies accessibility for a speed SeekBar. It speaks the bar's progress converted to a playback
 * speed with a plural-aware label, and it turns scroll-forward or scroll-backward actions into a
 * one-step change that it hands to the onProgress callback instead of moving the bar itself.
 */
package com.huawei.hms.audioeditor.ui.editor.panel.fragments;

import android.view.View;
import android.view.accessibility.AccessibilityNodeInfo;

import com.huawei.hms.audioeditor.ui.R;
import com.huawei.hms.audioeditor.ui.common.utils.DigitalLocal;

class SpeedAccessibilityDelegate extends View.AccessibilityDelegate {
    /**
     * Receives the clamped new progress; the caller decides how to apply it.
     */
    final kotlin.jvm.functions.Function1<? super Integer, kotlin.Unit> onProgress;

    public SpeedAccessibilityDelegate(kotlin.jvm.functions.Function1<? super Integer, kotlin.Unit> onProgress) {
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
        Object[] objArr = new Object[1];
        // The plural form is chosen from the speed truncated to an int, e.g. 1.45 selects the form
        // for 1, while the full value is formatted into the text.
        objArr[0] = view.getResources().getQuantityString(R.plurals.show_times, (int) speedOf(view), DigitalLocal.format(speedOf(view)));
        accessibilityNodeInfo.setContentDescription(String.format(view.getResources().getString(R.string.speed_speak), objArr));
    }

    private static float speedOf(View view) {
        // Speed is progress × 0.095 + 0.5, so progress 0 gives 0.5, 10 gives 1.45 and 20 gives
        // 2.4; a view that is not a SeekBar gives 1.
        return view instanceof android.widget.SeekBar ? ((android.widget.SeekBar) view).getProgress() * 0.095f + 0.5f : 1f;
    }

    /** Scroll actions move the bar one step and report the new progress. */
    @Override
    public boolean performAccessibilityAction(View host, int action, android.os.Bundle args) {
        if (host instanceof android.widget.SeekBar && (action == AccessibilityNodeInfo.ACTION_SCROLL_FORWARD
            || action == AccessibilityNodeInfo.ACTION_SCROLL_BACKWARD)) {
            android.widget.SeekBar bar = (android.widget.SeekBar) host;
            int step = action == AccessibilityNodeInfo.ACTION_SCROLL_FORWARD ? 1 : -1;
            // Clamped to [0, max]: a backward scroll at 0 still reports 0, and the action counts
            // as handled.
            onProgress.invoke(Math.max(0, Math.min(bar.getMax(), bar.getProgress() + step)));
            return true;
        }
        // Other actions, and hosts that are not SeekBars, get the default handling.
        return super.performAccessibilityAction(host, action, args);
    }
}
