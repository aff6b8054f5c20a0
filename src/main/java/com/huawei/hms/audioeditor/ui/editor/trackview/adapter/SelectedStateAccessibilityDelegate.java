/*
 * Accessibility delegate for one AI type row. When the system builds node info for the host view,
 * it sets the content description of the given row layout, which need not be the host. The
 * description is the row text followed by a selected or not-selected string from resources. The
 * selected flag is fixed when the delegate is built, so a changed selection needs a new delegate.
 */
package com.huawei.hms.audioeditor.ui.editor.trackview.adapter;

import android.view.View;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.RelativeLayout;

import com.huawei.hms.audioeditor.ui.R;

/**
 *  Adds the selected state to the content description read by TalkBack.
 */
class SelectedStateAccessibilityDelegate extends View.AccessibilityDelegate {
    final AiTypeNameRecycleViewAdapter adapter;
    final boolean selected;
    final RelativeLayout layout;
    final String text;

    public SelectedStateAccessibilityDelegate(AiTypeNameRecycleViewAdapter aiTypeNameRecycleViewAdapter, boolean p_selected, RelativeLayout layout, String text) {
        adapter = aiTypeNameRecycleViewAdapter;
        selected = p_selected;
        this.layout = layout;
        this.text = text;
    }

    @Override
    public void onInitializeAccessibilityNodeInfo(View host, AccessibilityNodeInfo info) {
        // A null host or info skips both the default setup and the description update.
        if (host == null || info == null) {
            return;
        }
        super.onInitializeAccessibilityNodeInfo(host, info);
        if (selected) {
            layout.setContentDescription(text + AiTypeNameRecycleViewAdapter.getContext(adapter).getResources().getString(R.string.view_selected));
        } else {
            layout.setContentDescription(text + AiTypeNameRecycleViewAdapter.getContext(adapter).getResources().getString(R.string.view_no_selected));
        }
    }
}
