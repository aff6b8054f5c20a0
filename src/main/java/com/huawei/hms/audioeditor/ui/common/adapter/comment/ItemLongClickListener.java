// Written for this project from its callers (not the vendor's code).
package com.huawei.hms.audioeditor.ui.common.adapter.comment;

import android.view.View;

/** Item long click of a MultiItemAdapter. */
public class ItemLongClickListener implements View.OnLongClickListener {
    private final MultiItemAdapter<?> adapter;
    private final RViewHolder holder;

    public ItemLongClickListener(MultiItemAdapter<?> adapter, RViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public boolean onLongClick(View v) {
        MultiItemAdapter.ItemListener l = MultiItemAdapter.ItemListener.of(adapter);
        return l != null && holder.getAdapterPosition() != androidx.recyclerview.widget.RecyclerView.NO_POSITION
            && l.onItemLongClick(v, holder, holder.getAdapterPosition());
    }
}
