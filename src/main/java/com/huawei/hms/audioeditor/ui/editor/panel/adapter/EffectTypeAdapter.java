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
import com.huawei.hms.audioeditor.ui.bean.EffectTypeItem;
import com.huawei.hms.audioeditor.ui.common.listener.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

/** The effect choices of one tab; the selected one has the checked circle. */
public class EffectTypeAdapter extends RecyclerView.Adapter<EffectTypeAdapter.VoiceTypeViewHolder> {
    private final Context context;
    /**
     * This is the adapter's own list, filled by copying references. Later changes to the caller's
     * list have no effect, but the item objects and their selected flags are shared.
     */
    private final List<EffectTypeItem> items = new ArrayList<>();
    private final OnItemClickListener<EffectTypeItem> listener;

    public EffectTypeAdapter(Context context, List<EffectTypeItem> items, OnItemClickListener<EffectTypeItem> listener) {
        this.context = context;
        this.listener = listener;
        updateItems(items);
    }

    /**
     * Does not notify, so the caller must redraw after replacing the items.
     */
    public void updateItems(List<EffectTypeItem> list) {
        items.clear();
        if (list != null) {
            items.addAll(list);
        }
    }

    public void updateSelection(int type) {
        // Marks every item of the given type, so two items sharing a type are both checked, and an
        // unknown type clears all of them.
        for (EffectTypeItem item : items) {
            item.setSelected(item.getType() == type);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @NonNull
    @Override
    public VoiceTypeViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new VoiceTypeViewHolder(LayoutInflater.from(context).inflate(R.layout.audio_adapter_voice_change_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull VoiceTypeViewHolder holder, int position) {
        EffectTypeItem item = items.get(position);
        holder.name.setText(item.getName());
        // The selected item gets the checked ring style; every other item gets the plain ring.
        holder.icon.setBackground(ContextCompat.getDrawable(context, item.isSelected()
            ? R.drawable.audio_panel_list_item_cilcle_checked_style : R.drawable.audio_panel_list_item_cilcle_style));
        holder.icon.setImageDrawable(ContextCompat.getDrawable(context, item.getIconRes()));
        // Accessibility services read the name followed by the selected or not-selected string.
        holder.itemView.setContentDescription(item.getName() + context.getString(item.isSelected()
            ? R.string.view_selected : R.string.view_no_selected));
    }

    public class VoiceTypeViewHolder extends RecyclerView.ViewHolder {
        final TextView name;
        final ImageView icon;

        public VoiceTypeViewHolder(@NonNull View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.tv_style);
            icon = itemView.findViewById(R.id.iv_icon);
            // The listener is made once per holder and holds the holder, not a position.
            itemView.setOnClickListener(new ViewHolderClickListener(this, 0));
        }

        public static void dispatchClick(VoiceTypeViewHolder holder, View view) {
            // The position is read at click time. A -1 during removal, or a position past a shrunk
            // list, is dropped by the check below.
            int pos = holder.getAdapterPosition();
            // Because this method is static, the adapter is found through the holder; it is null
            // when the holder is not bound.
            EffectTypeAdapter adapter = (EffectTypeAdapter) holder.getBindingAdapter();
            if (adapter != null && adapter.listener != null && pos >= 0 && pos < adapter.items.size()) {
                adapter.listener.onItemClick(pos, adapter.items.get(pos));
            }
        }
    }
}
