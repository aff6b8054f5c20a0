// Written for this project from its callers (not the vendor's code).
package com.huawei.hms.audioeditor.ui.editor.clip;

import android.view.View;
import android.view.accessibility.AccessibilityNodeInfo;

/** Reads the play button as "play" or "pause". */
public class PlayButtonAccessibilityDelegate extends View.AccessibilityDelegate {
    private final DefaultPlayControlView view;

    public PlayButtonAccessibilityDelegate(DefaultPlayControlView view) {
        this.view = view;
    }

    @Override
    public void onInitializeAccessibilityNodeInfo(View host, AccessibilityNodeInfo info) {
        super.onInitializeAccessibilityNodeInfo(host, info);
        // The state is read each time the node is built, so the label follows the button's current
        // selected flag. Selected means playing and is announced as pause; otherwise it is
        // announced as play.
        boolean playing = DefaultPlayControlView.getPlayButton(view).isSelected();
        info.setContentDescription(playing ? "pause" : "play");
    }
}
