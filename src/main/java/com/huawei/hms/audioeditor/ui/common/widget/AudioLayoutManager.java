// Written for this project from its callers (not the vendor's code).
package com.huawei.hms.audioeditor.ui.common.widget;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

/** A linear layout manager whose scrolling can be switched off while editing. */
public class AudioLayoutManager extends LinearLayoutManager {
    /**
     * Scrolling is on by default.
     */
    private boolean scrollEnabled = true;

    public AudioLayoutManager(Context context) {
        super(context);
    }

    /**
     * Takes effect the next time the RecyclerView asks whether it can scroll.
     */
    public void setScrollEnabled(boolean enabled) {
        scrollEnabled = enabled;
    }

    @Override
    public boolean canScrollVertically() {
        // Both overrides also require super's answer, so enabling never adds scrolling along an
        // axis the orientation does not have.
        return scrollEnabled && super.canScrollVertically();
    }

    @Override
    public boolean canScrollHorizontally() {
        return scrollEnabled && super.canScrollHorizontally();
    }
}
