// Written for this project from its callers (not the vendor's code).
package com.huawei.hms.audioeditor.ui.common.adapter.comment;

import android.view.View;

/** Item click of a MultiItemAdapter, handed to the adapter's click hook. */
public class ItemClickListener implements View.OnClickListener {
    private final MultiItemAdapter<?> adapter;
    private final RViewHolder holder;

    public ItemClickListener(MultiItemAdapter<?> adapter, RViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        // Drops the click while the holder has no adapter position, for example after its item was
        // removed and before the list was laid out again. Otherwise only the adapter is handed to
        // the static hook, not the position.
        if (holder.getAdapterPosition() != androidx.recyclerview.widget.RecyclerView.NO_POSITION) {
            MultiItemAdapter.onItemClicked(adapter);
        }
    }
}
