package com.huawei.hms.audioeditor.ui.editor.trackview.adapter;

import android.view.View;

/**
 *  Handles the click on the mute button of a lane head.
 */
class MuteClickListener implements View.OnClickListener {
    final SoundRecyclerViewAdapter adapter;
    final int position;

    public MuteClickListener(SoundRecyclerViewAdapter soundRecyclerViewAdapter, int p_position) {
        adapter = soundRecyclerViewAdapter;
        position = p_position;
    }

    @Override
    public void onClick(View view) {
        SoundRecyclerViewAdapter.dispatchClick(adapter,0, position);
    }
}
