// Confirm button of ListActivity's dialogs: mode 0 moves the current record to the trash, 1 moves
// the selected records to the trash, 2 exports the selected records.
package com.cyvara.audiorecorder.voicerecorder.app.list;

import android.view.View;

public final class ListActivityConfirmListener implements View.OnClickListener {
    public final ListActivity activity;
    public final int mode;

    public ListActivityConfirmListener(ListActivity activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public void onClick(View view) {
        if (mode == 1) {
            // Mode 1 deletes the record behind each selected position through the presenter; the
            // ids are read before clearSelection empties the selection.
            for (Integer pos : activity.adapter.getSelectedItems()) {
                activity.presenter.deleteRecord(activity.adapter.getItem(pos).id);
            }
        } else {
            // Mode 0 hands over to SwitchClickListener kind 0, and any other mode to kind 1.
            new SwitchClickListener(activity, mode == 0 ? 0 : 1).onClick(view);
        }
        // The selection is cleared after every mode.
        activity.clearSelection();
    }
}
