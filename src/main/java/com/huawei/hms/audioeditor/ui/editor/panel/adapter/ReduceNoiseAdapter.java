// Written for this project from its callers (not the vendor's code).
package com.huawei.hms.audioeditor.ui.editor.panel.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.huawei.hms.audioeditor.ui.R;
import com.huawei.hms.audioeditor.ui.bean.ReduceNoiseItem;
import com.huawei.hms.audioeditor.ui.common.listener.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

/** The noise reduction choices; item 1 ("on") is marked when noise is reduced. */
public class ReduceNoiseAdapter extends RecyclerView.Adapter<ReduceNoiseAdapter.ReduceNoiseViewHolder> {
    private final Context context;
    /**
     * The adapter's own list, filled with the caller's references. setData does not notify, so the
     * caller must redraw after it.
     */
    private final List<ReduceNoiseItem> items = new ArrayList<>();
    private final OnItemClickListener<ReduceNoiseItem> listener;
    /**
     * This one flag decides which rows are marked; each item's own selected flag is overwritten
     * from it at bind time.
     */
    private boolean noiseReduced;

    public ReduceNoiseAdapter(Context context, List<ReduceNoiseItem> items, OnItemClickListener<ReduceNoiseItem> listener) {
        this.context = context;
        this.listener = listener;
        setData(items);
    }

    public void setData(List<ReduceNoiseItem> list) {
        items.clear();
        if (list != null) {
            items.addAll(list);
        }
    }

    /**
     * Redraws every row, since the mark moves between positions.
     */
    public void setNoiseReduced(boolean reduced) {
        noiseReduced = reduced;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @NonNull
    @Override
    public ReduceNoiseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ReduceNoiseViewHolder(LayoutInflater.from(context).inflate(R.layout.audio_adapter_voice_change_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ReduceNoiseViewHolder holder, int position) {
        ReduceNoiseItem item = items.get(position);
        // When reduced is true, only position 1 is marked (true == true). When it is false, every
        // other position is marked, for example 0 and 2 of three rows, and 1 stays plain.
        boolean selected = (position == 1) == noiseReduced;
        // Writes the computed mark into the item, so an item's flag is only current once its row
        // has been bound.
        item.setSelected(selected);
        holder.name.setText(item.getName());
        holder.icon.setImageDrawable(ContextCompat.getDrawable(context, item.getIconRes()));
        holder.icon.setBackground(ContextCompat.getDrawable(context, selected
            ? R.drawable.audio_panel_list_item_cilcle_checked_style : R.drawable.audio_panel_list_item_cilcle_style));
    }

    public class ReduceNoiseViewHolder extends RecyclerView.ViewHolder {
        final TextView name;
        final ImageView icon;

        public ReduceNoiseViewHolder(@NonNull View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.tv_style);
            icon = itemView.findViewById(R.id.iv_icon);
            // The listener is made once per holder and holds the holder, not a position.
            itemView.setOnClickListener(new ViewHolderClickListener(this, 1));
        }

        public static void dispatchClick(ReduceNoiseViewHolder holder, View view) {
            // Because this method is static, the adapter is found through the holder; it is null
            // when the holder is not bound.
            ReduceNoiseAdapter adapter = (ReduceNoiseAdapter) holder.getBindingAdapter();
            // The position is read at click time. A -1 during removal, or a position past a shrunk
            // list, is dropped by the check below.
            int pos = holder.getAdapterPosition();
            if (adapter != null && adapter.listener != null && pos >= 0 && pos < adapter.items.size()) {
                adapter.listener.onItemClick(pos, adapter.items.get(pos));
            }
        }
    }
}
