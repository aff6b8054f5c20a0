// Written for this project from its callers (not the vendor's code).
package com.huawei.hms.audioeditor.ui.editor.trackview.fragment;

import android.view.View;
import android.view.accessibility.AccessibilityNodeInfo;

import com.huawei.hms.audioeditor.ui.R;

/** The preview area is read as the track head region, not as a button. */
public class PreviewAccessibilityDelegate extends View.AccessibilityDelegate {
    private final EditPreviewFragment fragment;

    public PreviewAccessibilityDelegate(EditPreviewFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onInitializeAccessibilityNodeInfo(View host, AccessibilityNodeInfo info) {
        // super runs first so the defaults are filled in, then they are overridden.
        super.onInitializeAccessibilityNodeInfo(host, info);
        // getString needs an attached fragment. When the fragment is detached, the host's own
        // description is left unchanged.
        if (fragment.getContext() != null) {
            info.setContentDescription(fragment.getString(R.string.preview_track_head));
        }
        // Both the clickable flag and the click action are removed, so screen readers do not offer
        // the area as something to activate.
        info.setClickable(false);
        info.removeAction(AccessibilityNodeInfo.AccessibilityAction.ACTION_CLICK);
    }
}
