// Written for this project from its callers (not the vendor's code).
package com.huawei.hms.audioeditor.ui.editor.trackview.adapter;

import com.huawei.hms.audioeditor.ui.editor.trackview.view.WaveMasterTrackView;

/** A tap on the wave row redraws the row with the new selection. */
public class WaveTrackListener {
    private final WaveTrackRecyclerViewAdapter adapter;

    public WaveTrackListener(WaveTrackRecyclerViewAdapter adapter) {
        this.adapter = adapter;
    }

    public void onClick(WaveMasterTrackView view) {
        // Rebinds every row rather than only the tapped view, so any row whose selection changed
        // is redrawn.
        adapter.notifyDataSetChanged();
    }
}
