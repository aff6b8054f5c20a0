/*
 * Click handler for one language row. It records true for its own index and false for every other
 * index in the adapter's selected-state map, redraws all rows, then passes the view and position
 * to the adapter's listener.
 */
package com.huawei.hms.audioeditor.ui.editor.trackview.adapter;

import android.view.View;

/**
 *  Handles the click on a language item.
 */
class LanguageClickListener implements View.OnClickListener {
    final LanguageAdapter adapter;
    final int position;

    public LanguageClickListener(LanguageAdapter languageAdapter, int p_position) {
        adapter = languageAdapter;
        position = p_position;
    }

    @Override
    public void onClick(View v) {
        // An entry is written for every language index, so a true left by an earlier click is
        // overwritten.
        for (int i = 0; i < LanguageAdapter.getLanguages(adapter).size(); i++) {
            if (i == position) {
                LanguageAdapter.getSelectedStates(adapter).put(i, true);
            } else {
                LanguageAdapter.getSelectedStates(adapter).put(i, false);
            }
        }
        adapter.notifyDataSetChanged();
        LanguageAdapter.getListener(adapter).onItemClick(v, position);
    }
}
