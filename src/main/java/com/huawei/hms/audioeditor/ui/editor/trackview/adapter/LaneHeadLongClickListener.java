// Written for this project from its callers (not the vendor's code).
package com.huawei.hms.audioeditor.ui.editor.trackview.adapter;

import android.view.View;

/** A long press on a lane head resets solo and mute of all lanes. */
public class LaneHeadLongClickListener implements View.OnLongClickListener {
    private final SoundRecyclerViewAdapter adapter;

    public LaneHeadLongClickListener(SoundRecyclerViewAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public boolean onLongClick(View v) {
        // The editor is taken from the holder that getEditor returns. With no editor, the press is
        // not consumed.
        com.huawei.hms.audioeditor.sdk.HuaweiAudioEditor editor = SoundRecyclerViewAdapter.getEditor(adapter).getEditor();
        if (editor == null) {
            return false;
        }
        // Every lane of the timeline gets setMute(0), not only the lane that was pressed.
        for (com.huawei.hms.audioeditor.sdk.lane.HAEAudioLane lane : editor.getTimeLine().getAllAudioLane()) {
            lane.setMute(0);
        }
        // The lane heads are redrawn first, then the timeline is refreshed with the changed lanes.
        adapter.notifyDataSetChanged();
        SoundRecyclerViewAdapter.getEditor(adapter).updateTimeLine();
        // Returning true consumes the long press, so no click follows it.
        return true;
    }
}
