// Written for this project from its callers (not the vendor's code).
package com.huawei.hms.audioeditor.ui.common.adapter.comment;

import android.view.View;

/** Item long click of a MultiItemAdapter: not consumed, so the press stays a click. */
public class ItemLongClickListener implements View.OnLongClickListener {
    private final MultiItemAdapter<?> adapter;
    private final RViewHolder holder;

    public ItemLongClickListener(MultiItemAdapter<?> adapter, RViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public boolean onLongClick(View v) {
        // Returning false tells the view the long press was not consumed, so nothing is treated as
        // handled here and the release can still be delivered as a click.
        return false;
    }
}
