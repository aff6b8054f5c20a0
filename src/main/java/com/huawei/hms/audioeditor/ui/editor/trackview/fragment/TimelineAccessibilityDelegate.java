// Written for this project from its callers (not the vendor's code).
package com.huawei.hms.audioeditor.ui.editor.trackview.fragment;

import android.view.View;
import android.view.accessibility.AccessibilityNodeInfo;

import com.huawei.hms.audioeditor.ui.R;

/** The timeline reads its description (the current time) and is not a button. */
public class TimelineAccessibilityDelegate extends View.AccessibilityDelegate {
    private final EditPreviewFragment fragment;

    public TimelineAccessibilityDelegate(EditPreviewFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onInitializeAccessibilityNodeInfo(View host, AccessibilityNodeInfo info) {
        super.onInitializeAccessibilityNodeInfo(host, info);
        // A description already set on the host wins. The generic timeline string is only a
        // fallback, and only while the fragment is attached.
        if (host.getContentDescription() == null && fragment.getContext() != null) {
            info.setContentDescription(fragment.getString(R.string.control_timeline));
        }
        // Both the flag and the click action are removed so the timeline is not offered as
        // something to activate.
        info.setClickable(false);
        info.removeAction(AccessibilityNodeInfo.AccessibilityAction.ACTION_CLICK);
    }
}
