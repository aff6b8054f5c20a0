/*
 * Handles a tap on a trash-list row by reading and changing the shared state of its TrashAdapter.
 * In multi-select mode the tap toggles the row's index in the adapter's selectedItems, ends
 * multi-select when the last index is removed, reports the new count and redraws the row.
 * Otherwise it passes the row's record to itemClickListener and its position to
 * itemSelectListener. The same steps run whether mode is zero or not, and every path first
 * requires itemClickListener to be set and position to be below the records list size.
 */
package com.cyvara.audiorecorder.voicerecorder.app.trash;

import android.view.View;

public final class TrashItemClickListener2 implements View.OnClickListener {
    public final int mode;
    public final TrashAdapter adapter;
    /**
     * Adapter position captured when the listener is made; if the list shrinks later, the size
     * check in onClick drops the tap.
     */
    public final int position;

    public TrashItemClickListener2(TrashAdapter adapter, int position, int mode) {
        this.mode = mode;
        this.adapter = adapter;
        this.position = position;
    }


    @Override
    public final void onClick(View view) {
        if (this.mode != 0) {
            if (this.adapter.itemClickListener != null && this.adapter.records.size() > this.position) {
                if (this.adapter.isMultiSelectMode) {
                    // A record whose size is 0 is never added; tapping it, like tapping an already
                    // selected row, goes to the removal branch, which changes nothing when the
                    // index is absent.
                    if (!this.adapter.selectedItems.contains(this.position) && this.adapter.records.get(this.position).size != 0) {
                        this.adapter.selectedItems.add(this.position);
                    } else {
                        // selectedItems is searched first because remove with an int argument
                        // removes by list index, not by value; e.g. with [3, 7] and position 7,
                        // indexOf gives 1 and remove(1) leaves [3].
                        int posInSelectedList = this.adapter.selectedItems.indexOf(this.position);
                        if (posInSelectedList != -1) {
                            this.adapter.selectedItems.remove(posInSelectedList);
                            if (this.adapter.selectedItems.size() == 0) {
                                // The mode is true in this branch, so the flip turns multi-select
                                // off, and the full refresh rebinds every row for the new mode.
                                boolean toggledMode = this.adapter.isMultiSelectMode ^ true;
                                this.adapter.isMultiSelectMode = toggledMode;
                                this.adapter.notifyDataSetChanged();
                                if (this.adapter.multiSelectListener != null) {
                                    this.adapter.multiSelectListener.onMultiSelectModeChanged(false);
                                }
                            }
                        }
                    }

                    // The count is sent on every multi-select tap, even when nothing changed, so
                    // when the last row is cleared 0 follows the mode-change callback.
                    if (this.adapter.multiSelectListener != null) {
                        this.adapter.multiSelectListener.onSelectionCountChanged(this.adapter.selectedItems.size());
                    }

                    this.adapter.notifyItemChanged(this.position);
                } else if (this.adapter.itemSelectListener != null && this.adapter.records.size() > this.position) {
                    this.adapter.itemClickListener.onItemClicked(this.adapter.records.get(this.position));
                    int recordId = this.adapter.records.get(this.position).id;
                    String recordPath = this.adapter.records.get(this.position).path;

                    this.adapter.itemSelectListener.onPositionSelected(this.position);
                }
            }
        } else if (this.adapter.itemClickListener != null && this.adapter.records.size() > this.position) {
            if (this.adapter.isMultiSelectMode) {
                if (!this.adapter.selectedItems.contains(this.position) && this.adapter.records.get(this.position).size != 0) {
                    this.adapter.selectedItems.add(this.position);
                } else {
                    int posInSelectedList = this.adapter.selectedItems.indexOf(this.position);
                    if (posInSelectedList != -1) {
                        this.adapter.selectedItems.remove(posInSelectedList);
                        if (this.adapter.selectedItems.size() == 0) {
                            boolean toggledMode = this.adapter.isMultiSelectMode ^ true;
                            this.adapter.isMultiSelectMode = toggledMode;
                            this.adapter.notifyDataSetChanged();
                            if (this.adapter.multiSelectListener != null) {
                                this.adapter.multiSelectListener.onMultiSelectModeChanged(false);
                            }
                        }
                    }
                }

                if (this.adapter.multiSelectListener != null) {
                    this.adapter.multiSelectListener.onSelectionCountChanged(this.adapter.selectedItems.size());
                }

                this.adapter.notifyItemChanged(this.position);
            } else if (this.adapter.itemSelectListener != null && this.adapter.records.size() > this.position) {
                this.adapter.itemClickListener.onItemClicked(this.adapter.records.get(this.position));
                int recordId = this.adapter.records.get(this.position).id;
                String recordPath = this.adapter.records.get(this.position).path;

                this.adapter.itemSelectListener.onPositionSelected(this.position);
            }
        }

    }
}
