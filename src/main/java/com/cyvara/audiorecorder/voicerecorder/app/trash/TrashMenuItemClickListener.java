package com.cyvara.audiorecorder.voicerecorder.app.trash;

import android.view.MenuItem;
import android.widget.PopupMenu;

public final class TrashMenuItemClickListener implements PopupMenu.OnMenuItemClickListener {
    public final TrashAdapter adapter;
    public final int position;

    public TrashMenuItemClickListener(TrashAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }


    @Override
    public final boolean onMenuItemClick(MenuItem it) {
        // No option is reported when the row had no position (NO_POSITION, -1) or the position is
        // past the end of the current records list.
        if (this.adapter.itemOptionListener != null && this.position >= 0 && this.adapter.records.size() > this.position) {
            this.adapter.itemOptionListener.onOptionSelected(it.getItemId(), this.adapter.records.get(this.position));
        }
        // Returning false reports the menu click as not consumed.
        return false;
    }
}
