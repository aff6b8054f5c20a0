// Written for this project from its callers (not the vendor's code).
package com.huawei.hms.audioeditor.ui.editor.panel.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.huawei.hms.audioeditor.sdk.materials.bean.MaterialsCutContent;
import com.huawei.hms.audioeditor.ui.common.adapter.comment.RViewHolder;
import com.huawei.hms.audioeditor.ui.R;

import java.util.List;

/** Sound effect rows: name, and a progress bar while the picked one downloads. */
public class SoundEffectAdapter extends RecyclerView.Adapter<SoundEffectAdapter.Holder> {
    /** A row was tapped. */
    public interface ItemListener {
        /**
         * Receives the position read at tap time and the item at that position.
         */
        void onItemClick(int position, MaterialsCutContent content);
    }

    protected final Context context;
    /**
     * The caller's list, shared rather than copied; subclasses read it directly.
     */
    protected final List<MaterialsCutContent> items;
    private final int layoutId;
    /**
     * -1 means no row, since adapter positions start at 0. Setting it does not redraw, so callers
     * must notify the affected rows themselves.
     */
    private int selectedIndex = -1;
    /**
     * Uses the same -1 convention, but unlike selection, setting it redraws every row.
     */
    private int playingIndex = -1;
    /**
     * Only the row whose content id equals this value shows its progress bar; null shows none.
     */
    private String loadingLabel;
    private ItemListener listener;

    public SoundEffectAdapter(Context context, List<MaterialsCutContent> items, int layoutId) {
        this.context = context;
        this.items = items;
        this.layoutId = layoutId;
    }

    public void setItemListener(ItemListener listener) {
        this.listener = listener;
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }

    public void setSelectedIndex(int index) {
        selectedIndex = index;
    }

    public int getPlayingIndex() {
        return playingIndex;
    }

    public void setPlayingIndex(int index) {
        playingIndex = index;
        notifyDataSetChanged();
    }

    /** Content id of the item being downloaded, or null. */
    public void setLoadingLabel(String label) {
        // There is no notify here, so the progress bar changes only at the next bind of the
        // affected rows.
        loadingLabel = label;
    }

    public void updateContent(MaterialsCutContent content) {
        // Every item with the same content id is replaced and redrawn, not just the first. Items
        // without an id never match.
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).getContentId() != null && items.get(i).getContentId().equals(content.getContentId())) {
                items.set(i, content);
                notifyItemChanged(i);
            }
        }
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(context).inflate(layoutId, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        MaterialsCutContent content = items.get(position);
        String name = content.getContentName();
        // The playing row gets a "▶ " prefix, so "Rain" becomes "▶ Rain".
        holder.name.setText(position == playingIndex ? "▶ " + name : name);
        boolean loading = loadingLabel != null && loadingLabel.equals(content.getContentId());
        holder.progress.setVisibility(loading ? View.VISIBLE : View.GONE);
        // The second progress bar is always hidden here.
        holder.cycle.setVisibility(View.GONE);
        // Selection is drawn through the view's selected state, so the row's drawables decide how
        // it looks.
        holder.itemView.setSelected(position == selectedIndex);
        holder.itemView.setOnClickListener(v -> {
            // The position is read at tap time, so rows that moved since binding report their
            // current position. A -1 from a row being removed is ignored.
            int pos = holder.getAdapterPosition();
            if (listener != null && pos >= 0) {
                listener.onItemClick(pos, items.get(pos));
            }
        });
    }

    /** An RViewHolder, as the panels read download progress through one. */
    public static class Holder extends RViewHolder {
        final TextView name;
        final ProgressBar progress;
        final ProgressBar cycle;

        /**
         * The three views are looked up once per inflated row, so the layout given to the adapter
         * needs all three ids.
         */
        public Holder(@NonNull View itemView) {
            super(itemView.getContext(), itemView);
            name = itemView.findViewById(R.id.progress_value_text);
            progress = itemView.findViewById(R.id.progress_bar);
            cycle = itemView.findViewById(R.id.progress_bar_cycle);
        }
    }
}
