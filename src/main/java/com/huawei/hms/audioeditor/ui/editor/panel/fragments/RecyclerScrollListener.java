// Written for this project from its callers (not the vendor's code).
package com.huawei.hms.audioeditor.ui.editor.panel.fragments;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/** Loads the next page of sound effects when the list is scrolled to its end. */
public class RecyclerScrollListener extends RecyclerView.OnScrollListener {
    private final SoundEffectItemFragment fragment;

    public RecyclerScrollListener(SoundEffectItemFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        RecyclerView.LayoutManager lm = recyclerView.getLayoutManager();
        // Loads only when scrolling stops with the last item in view, on a linear layout, while
        // the page reports a connection. For 20 items the last visible position must be at least
        // 19.
        if (newState == RecyclerView.SCROLL_STATE_IDLE && lm instanceof LinearLayoutManager
            && ((LinearLayoutManager) lm).findLastVisibleItemPosition() >= lm.getItemCount() - 1
            && SoundEffectItemFragment.isNetworkConnected(fragment)) {
            // The requested page is one more than the value getAndIncrementPageIndex returns,
            // under the column from getParentListItem.
            SoundEffectItemFragment.getViewModel(fragment).loadContents(
                SoundEffectItemFragment.getParentListItem(fragment), SoundEffectItemFragment.getAndIncrementPageIndex(fragment) + 1);
        }
    }
}
