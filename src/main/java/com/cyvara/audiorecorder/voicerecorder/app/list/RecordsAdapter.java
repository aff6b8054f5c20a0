// Record rows of the list screens, with name search, bookmarks and multi-selection. Its callers use
// two naming schemes, so both are offered.
package com.cyvara.audiorecorder.voicerecorder.app.list;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.cyvara.audiorecorder.voicerecorder.R;
import com.cyvara.audiorecorder.voicerecorder.app.view.SimpleWaveformView;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class RecordsAdapter extends RecyclerView.Adapter<RecordsAdapter.ItemViewHolder> implements Filterable {

    /**
     * items is what the list shows, the rows of allItems that match query; allItems holds every
     * loaded row.
     */
    public List<ListItem> items = new ArrayList<>();
    public final List<ListItem> allItems = new ArrayList<>();
    /**
     * Positions in items, not record ids; setData and the filter clear them because the positions
     * change when items is rebuilt, while addData keeps them because new rows land after the old
     * ones.
     */
    public List<Integer> selectedItems = new ArrayList<>();
    public int position = -1;
    /**
     * Multi-select needs both flags true; selectAll sets both.
     */
    public boolean multiSelectMode;
    public boolean multiSelect;
    /**
     * Row positions to highlight outside multi-select; -1 means none.
     */
    public int activeItem = -1;
    public int playingPosition = -1;
    public int order;
    public String query = "";
    public ItemClickListener onItemClickListener;
    public OnOpenBottomListener onItemLongClickListener;
    public OnOpenBottomListener onItemOptionsListener;
    public OnAddToBookmarkListener onAddToBookmarkListener;
    public OnSearchListener onSearchListener;
    public OnMultiSelectModeListener onMultiSelectModeListener;

    /**
     * Row taps reach onRowClick through this reference, which MultiClickListener receives together
     * with the holder.
     */
    private final OnItemClickListener rowClick = this::onRowClick;

    @NonNull
    @Override
    public ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_record, parent, false);
        ItemViewHolder holder = new ItemViewHolder(view);
        view.setOnClickListener(new MultiClickListener(3, holder, rowClick));
        // Long press and the more button both open the bottom sheet; the position is read at click
        // time so it stays correct after rows move, and a pending position of -1 is ignored.
        view.setOnLongClickListener(v -> openBottom(holder.getAdapterPosition()));
        holder.more.setOnClickListener(v -> openBottom(holder.getAdapterPosition()));
        // The bookmark toggle also reads the position at click time.
        holder.bookmark.setOnClickListener(v -> toggleBookmark(holder.getAdapterPosition()));
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull ItemViewHolder holder, int pos) {
        ListItem item = items.get(pos);
        holder.name.setText(item.name);
        holder.info.setText(item.createTime);
        holder.duration.setText(item.durationStr);
        holder.bookmark.setImageResource(item.bookmarked ? R.drawable.baseline_star_24 : R.drawable.baseline_star_border_24);
        holder.waveform.setWaveform(item.amps);
        // In multi-select a row looks selected when its position is in selectedItems; otherwise
        // the active or playing row is highlighted.
        holder.itemView.setSelected(isMultiSelect() ? selectedItems.contains(pos) : pos == activeItem || pos == playingPosition);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public boolean isMultiSelect() {
        return multiSelectMode && multiSelect;
    }

    private void onRowClick(int pos) {
        if (isMultiSelect()) {
            // Boxing matters: remove(Integer) removes by value, while remove(int) would remove by
            // index, so tapping row 3 drops the entry 3 rather than the fourth entry. A failed
            // remove means the row was not selected, so it is added.
            Integer p = pos;
            if (!selectedItems.remove(p)) selectedItems.add(p);
            notifyItemChanged(pos);
            if (onMultiSelectModeListener != null) onMultiSelectModeListener.onSelectedCountChanged(selectedItems.size());
        } else if (onItemClickListener != null) {
            onItemClickListener.onItemClick(items.get(pos));
        }
    }

    private boolean openBottom(int pos) {
        // The options listener wins over the long-click listener when both are set; returning
        // false leaves an unhandled long press to the platform.
        OnOpenBottomListener l = onItemOptionsListener != null ? onItemOptionsListener : onItemLongClickListener;
        if (pos < 0 || l == null) return false;
        l.onOpenBottom(items.get(pos));
        return true;
    }

    private void toggleBookmark(int pos) {
        if (pos < 0) return;
        ListItem item = items.get(pos);
        // The row flips and redraws first; the listener then gets the id narrowed to int.
        item.bookmarked = !item.bookmarked;
        notifyItemChanged(pos);
        if (onAddToBookmarkListener == null) return;
        if (item.bookmarked) onAddToBookmarkListener.onAddToBookmarks((int) item.id);
        else onAddToBookmarkListener.onRemoveFromBookmarks((int) item.id);
    }

    /**
     * The current query is reapplied to the new data; nothing is notified here, so the caller must
     * refresh the list.
     */
    public void setData(int order, ArrayList<ListItem> list) {
        this.order = order;
        allItems.clear();
        allItems.addAll(list);
        items = matching(query);
        selectedItems.clear();
    }

    public void setItems(int order, ArrayList<ListItem> list) {
        setData(order, list);
    }

    /**
     * Appends to the full list and reapplies the query; the order argument is not stored here.
     */
    public void addData(int order, ArrayList<ListItem> list) {
        allItems.addAll(list);
        items = matching(query);
        notifyDataSetChanged();
    }

    public void appendItems(int order, ArrayList<ListItem> list) {
        addData(order, list);
    }

    public void deleteItem(long id) {
        // Walks backwards so a removal does not skip the next entry; every row with that id leaves
        // allItems.
        for (int i = allItems.size() - 1; i >= 0; i--) {
            if (allItems.get(i).id == id) allItems.remove(i);
        }
        // The shown row, if any, is then removed and notified; its allItems entry is already gone,
        // so that second removal finds nothing.
        int pos = positionOf((int) id);
        if (pos >= 0) removeItemAt(pos);
    }

    public void removeById(long id) {
        deleteItem(id);
    }

    public void removeItem(int id) {
        deleteItem(id);
    }

    public void removeItemAt(int index) {
        // Out-of-range indexes are ignored, and selectedItems is left as it is.
        if (index < 0 || index >= items.size()) return;
        // Removes the row from items and the same object from allItems.
        allItems.remove(items.remove(index));
        notifyItemRemoved(index);
    }

    public void removeAt(int index) {
        removeItemAt(index);
    }

    public int getRecordsCount() {
        return items.size();
    }

    public int getCount() {
        return items.size();
    }

    public int findPositionForId(int id) {
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).id == id) return i;
        }
        return -1;
    }

    public int positionOf(int id) {
        return findPositionForId(id);
    }

    public List<Integer> getSelected() {
        return selectedItems;
    }

    public List<Integer> getSelectedItems() {
        return selectedItems;
    }

    public List<Integer> getSelectedPositions() {
        return selectedItems;
    }

    public ListItem getItem(int pos) {
        return items.get(pos);
    }

    public void selectAll() {
        multiSelectMode = true;
        multiSelect = true;
        selectedItems.clear();
        // Selects every visible position, e.g. four rows give [0, 1, 2, 3] and a count of 4; the
        // listener hears the mode change before the count.
        for (int i = 0; i < items.size(); i++) selectedItems.add(i);
        notifyDataSetChanged();
        if (onMultiSelectModeListener != null) {
            onMultiSelectModeListener.onMultiSelectModeChanged(true);
            onMultiSelectModeListener.onSelectedCountChanged(selectedItems.size());
        }
    }

    public void refresh(int id) {
        int pos = positionOf(id);
        if (pos >= 0) notifyItemChanged(pos);
    }

    private List<ListItem> matching(String text) {
        // The query is trimmed and lowercased with Locale.ROOT, so ' Memo ' matches 'Voice memo
        // 2'; an empty query keeps every row, and rows with a null name match only then.
        String q = text == null ? "" : text.trim().toLowerCase(Locale.ROOT);
        List<ListItem> out = new ArrayList<>();
        for (ListItem item : allItems) {
            if (q.isEmpty() || (item.name != null && item.name.toLowerCase(Locale.ROOT).contains(q))) out.add(item);
        }
        return out;
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                FilterResults results = new FilterResults();
                // performFiltering runs on the Filter's worker thread, hence the lock on allItems
                // while it is read.
                synchronized (allItems) {
                    results.values = matching(constraint == null ? "" : constraint.toString());
                }
                return results;
            }

            @Override
            @SuppressWarnings("unchecked")
            protected void publishResults(CharSequence constraint, FilterResults results) {
                // publishResults runs on the UI thread; the query is kept untrimmed and reapplied
                // by later setData and addData calls.
                query = constraint == null ? "" : constraint.toString();
                items = (List<ListItem>) results.values;
                selectedItems.clear();
                notifyDataSetChanged();
                // Reports true when the query is blank or something matched, e.g. 'zzz' with no
                // match reports false, which onSearchToggled receives as true.
                if (onSearchListener != null) onSearchListener.onSearchResult(query.trim().isEmpty() || !items.isEmpty());
            }
        };
    }

    /**
     * Looks up the row's views once per inflated row.
     */
    public static class ItemViewHolder extends RecyclerView.ViewHolder {
        public static final int DEFAULT_VALUE = 0;
        public final TextView name;
        public final TextView info;
        public final TextView duration;
        public final ImageView bookmark;
        public final ImageView more;
        public final SimpleWaveformView waveform;

        public ItemViewHolder(View view) {
            super(view);
            name = view.findViewById(R.id.list_item_name);
            info = view.findViewById(R.id.list_item_info);
            duration = view.findViewById(R.id.list_item_duration);
            bookmark = view.findViewById(R.id.list_item_bookmark);
            more = view.findViewById(R.id.list_item_more);
            waveform = view.findViewById(R.id.list_item_waveform);
        }
    }

    public interface ItemClickListener {
        void onItemClick(ListItem item);
    }

    public interface OnOpenBottomListener {
        void onOpenBottom(ListItem item);
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    /**
     * Each pair of defaults forwards the first name to the second, so an implementer may override
     * either one; overriding neither does nothing.
     */
    public interface OnAddToBookmarkListener {
        default void onAddToBookmarks(int id) { onAdd(id); }
        default void onRemoveFromBookmarks(int id) { onRemove(id); }
        default void onAdd(int id) {}
        default void onRemove(int id) {}
    }

    public interface OnSearchListener {
        /**
         * found false reaches onSearchToggled as noResult true.
         */
        default void onSearchResult(Boolean found) { onSearchToggled(!found); }
        default void onSearchToggled(Boolean noResult) {}
    }

    /**
     * onSelectedCountChanged forwards to onCountChanged, and onMultiSelectModeChanged forwards to
     * onModeChanged.
     */
    public interface OnMultiSelectModeListener {
        default void onSelectedCountChanged(int count) { onCountChanged(count); }
        default void onMultiSelectModeChanged(boolean on) { onModeChanged(on); }
        default void onCountChanged(int count) {}
        default void onModeChanged(boolean on) {}
    }
}
