// Asks for the next page once the list is scrolled close to its last loaded row.
package com.cyvara.audiorecorder.voicerecorder.app.list;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public abstract class EndlessRecyclerViewScrollListener extends RecyclerView.OnScrollListener {
    /**
     * A page is requested once the last visible row is within five of the end, e.g. with 20 rows
     * and row 15 visible, 15 + 5 >= 20.
     */
    private static final int VISIBLE_THRESHOLD = 5;
    private final LinearLayoutManager layoutManager;
    private int currentPage = 0;
    private int previousTotal = 0;
    /**
     * Starts true so the first batch counts as a load in progress rather than triggering one.
     */
    private boolean loading = true;

    public EndlessRecyclerViewScrollListener(LinearLayoutManager layoutManager) {
        this.layoutManager = layoutManager;
    }

    @Override
    public void onScrolled(@NonNull RecyclerView view, int dx, int dy) {
        int total = layoutManager.getItemCount();
        if (total < previousTotal) {
            // The list was replaced (new load, sort or search): start over from the first page.
            currentPage = 0;
            previousTotal = total;
            // An emptied list waits for its first rows; a non-empty replacement counts as already
            // loaded.
            loading = total == 0;
        }
        // Only growth ends a pending load, so a page that adds no rows leaves loading true until
        // the list is replaced.
        if (loading && total > previousTotal) {
            loading = false;
            previousTotal = total;
        }
        // Requests are made only while scrolling down, since dy must be positive.
        if (!loading && dy > 0 && layoutManager.findLastVisibleItemPosition() + VISIBLE_THRESHOLD >= total) {
            currentPage++;
            loading = true;
            onLoadMore(currentPage);
        }
    }

    public abstract void onLoadMore(int page);
}
