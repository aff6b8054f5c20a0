// Written for this project from its callers (not the vendor's code).
package com.huawei.hms.audioeditor.ui.common.adapter.comment;

import android.view.View;

/** Item click of a MultiItemAdapter, passed to its listener with the data position. */
public class ItemClickListener implements View.OnClickListener {
    private final MultiItemAdapter<?> adapter;
    private final RViewHolder holder;

    public ItemClickListener(MultiItemAdapter<?> adapter, RViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        MultiItemAdapter.ItemListener l = MultiItemAdapter.ItemListener.of(adapter);
        if (l != null && holder.getAdapterPosition() != androidx.recyclerview.widget.RecyclerView.NO_POSITION) {
            l.onItemClick(v, holder, holder.getAdapterPosition());
        }
        MultiItemAdapter.onItemClicked(adapter);
    }
}
