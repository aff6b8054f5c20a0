// Written for this project from its callers (not the vendor's code).
package com.huawei.hms.audioeditor.ui.editor.trackview.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** Scrolls the other list by the same amount when the user scrolls one of them. */
abstract class ScrollSync extends RecyclerView.OnScrollListener {
    private final EditPreviewFragment fragment;
    /**
     * The view id of the list that follows this one. It is looked up in the fragment's view on
     * every scroll.
     */
    private final int otherId;

    ScrollSync(EditPreviewFragment fragment, int otherId) {
        this.fragment = fragment;
        this.otherId = otherId;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        View root = fragment.getView();
        // The root is null while the fragment has no view, and then nothing scrolls.
        View other = root == null ? null : root.findViewById(otherId);
        // A list moved by scrollBy stays idle, so its own listener skips the echo and the two
        // lists do not keep moving each other. Horizontal movement is never copied.
        if (dy != 0 && other instanceof RecyclerView && recyclerView.getScrollState() != RecyclerView.SCROLL_STATE_IDLE) {
            other.scrollBy(0, dy);
        }
    }
}
