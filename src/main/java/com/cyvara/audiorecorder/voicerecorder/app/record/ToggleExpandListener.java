package com.cyvara.audiorecorder.voicerecorder.app.record;

import android.view.View;

/**
 * Alternates between scrolling to the bottom and back to the top. The collapse path reuses
 * whatever icon the scroll listener last set.
 */
class ToggleExpandListener implements View.OnClickListener {
    public final RecordFragment fragment;

    public ToggleExpandListener(RecordFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // Check if the text is expanded or not
        if (!fragment.expanded) {
            fragment.scrollView.post(new ToggleScrollRunnable(this));
        } else {
            // Scroll back to the top
            fragment.scrollView.smoothScrollBy(0 - fragment.scrollView.getScrollX(), 0 - fragment.scrollView.getScrollY());
            fragment.toggleText.setCompoundDrawablesWithIntrinsicBounds(null, null, fragment.toggleIcon, null);
        }
        // Update the expanded state
        fragment.expanded = !fragment.expanded;
    }

}
