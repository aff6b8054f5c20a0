package com.huawei.hms.audioeditor.ui.editor.trackview.adapter;

import android.view.View;

/**
 *  Handles the click on the solo button of a lane head.
 */

class SoloClickListener implements View.OnClickListener {
    final SoundRecyclerViewAdapter adapter;
    final int position;

    public SoloClickListener(SoundRecyclerViewAdapter soundRecyclerViewAdapter, int p_position) {
        adapter = soundRecyclerViewAdapter;
        position = p_position;
    }

    @Override
    public void onClick(View view) {
        SoundRecyclerViewAdapter.dispatchClick(adapter, 1, position);
    }
}
