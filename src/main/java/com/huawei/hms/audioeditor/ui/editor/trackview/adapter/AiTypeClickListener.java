/*
 * Click handler for one row of the AI type list. It marks only its own row as selected and redraws
 * every row. It then passes the clicked view and its row position to the adapter's item listener.
 */
package com.huawei.hms.audioeditor.ui.editor.trackview.adapter;

import android.view.View;

/**
 * Selects the clicked AI type, clears the selection of the others
 * and notifies the adapter's listener.
 */
class AiTypeClickListener implements View.OnClickListener {
    final AiTypeNameRecycleViewAdapter adapter;
    final int position;

    public AiTypeClickListener(AiTypeNameRecycleViewAdapter aiTypeNameRecycleViewAdapter, int p_position) {
        adapter = aiTypeNameRecycleViewAdapter;
        position = p_position;
    }

    @Override
    public void onClick(View view) {
        // Each item's flag is rewritten, so one item ends selected when position is in range. A
        // position outside the list leaves none selected.
        for (int i = 0; i < AiTypeNameRecycleViewAdapter.getItems(adapter).size(); i++) {
            if (i == position) {
                AiTypeNameRecycleViewAdapter.getItems(adapter).get(i).setSelected(true);
            } else {
                AiTypeNameRecycleViewAdapter.getItems(adapter).get(i).setSelected(false);
            }
        }
        // The refresh comes before the callback, so the new selection is already stored when the
        // listener runs.
        adapter.notifyDataSetChanged();
        AiTypeNameRecycleViewAdapter.getListener(adapter).onItemClick(view, position);
    }
}
