package com.cyvara.audiorecorder.voicerecorder.app.trash;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.cyvara.audiorecorder.voicerecorder.R;
import com.cyvara.audiorecorder.voicerecorder.app.lostrecords.RecordItem;
import com.cyvara.audiorecorder.voicerecorder.util.TimeUtils;

import java.util.ArrayList;

/**
 * RecyclerView adapter for trashed records. It tracks one highlighted position plus a multi-select
 * set of positions.
 */
public class TrashAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public final ArrayList<RecordItem> records = new ArrayList<>();
    /**
     * NO_POSITION means no row is highlighted.
     */
    public int selectedPosition = RecyclerView.NO_POSITION; // Biến lưu vị trí item được chọn
    public TrashAdapter.OnItemClickListener itemClickListener;
    public TrashAdapter.OnItemOptionListener itemOptionListener;
    public TrashAdapter.ItemClickListener itemSelectListener;

    /**
     * This list holds row positions, so any change to records shifts what these indexes refer to.
     */
    public final ArrayList<Integer> selectedItems = new ArrayList<>();
    public boolean isMultiSelectMode = false; // Biến để kiểm tra có đang ở chế độ chọn nhiều hay không
    public TrashAdapter.OnMultiSelectModeListener multiSelectListener = null;

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_trash_bin_record, parent, false);
        return new ItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position_index) {
        ItemViewHolder viewHolder = (ItemViewHolder) holder;
        // The current adapter position is re-read so that a holder already detached from the list
        // is skipped.
        final int position = viewHolder.getAdapterPosition();
        // Kiểm tra giá trị position để đảm bảo tính hợp lệ
        if (position == RecyclerView.NO_POSITION) return;
        viewHolder.titleText.setText(records.get(position).name);
        String rightSide = TimeUtils.formatDateTime(records.get(position).added);

        // Duration is stored in milliseconds and formatted in seconds. For example, 65000 ms
        // becomes 65 s.
        String leftSide = TimeUtils.formatDuration(records.get(position).duration / 1000L) + " - " + rightSide;
        viewHolder.dateText.setText(leftSide);


        // B1: Thiết lập OnClickListener cho toàn bộ mục
        viewHolder.itemView.setOnClickListener(new TrashItemClickListener2(this, position
                , 0));

        viewHolder.checkBox.setOnClickListener(new TrashItemClickListener2(this, position, 1));

        if (isMultiSelectMode) {
            viewHolder.moreButton.setVisibility(View.GONE);
        } else {
            viewHolder.moreButton.setVisibility(View.VISIBLE);
        }
        // B2: Thiết lập hiển thị CheckBox
        viewHolder.checkBox.setVisibility(isMultiSelectMode ? View.VISIBLE : View.GONE);
        // The checked state reflects whether this position is in selectedItems.
        viewHolder.checkBox.setChecked(selectedItems.contains(position_index));

        // B3: Thiết lập OnClickListener cho nút more
        viewHolder.moreButton.setOnClickListener(new TrashItemClickListener(2, this, viewHolder));

        // B4: Thiết lập OnLongClickListener cho toàn bộ mục
        viewHolder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // Each long press flips the mode, so a second long press leaves multi-select.
                isMultiSelectMode = !isMultiSelectMode; // Bật/tắt chế độ chọn nhiều
                notifyDataSetChanged(); // Cập nhật toàn bộ danh sách
                if (multiSelectListener != null) multiSelectListener.onMultiSelectModeChanged(isMultiSelectMode);

                // Thêm mục vào danh sách đã chọn nếu ở chế độ chọn
                if (isMultiSelectMode) {
                    // Records with zero duration are never added by a long press.
                    if (!selectedItems.contains(position) && records.get(position).duration != 0L) {
                        selectedItems.add(position);
                        notifyItemChanged(position);
                    }
                } else {
                    // Leaving the mode drops the whole selection.
                    selectedItems.clear();
                    if (multiSelectListener != null) multiSelectListener.onMultiSelectModeChanged(false);
                    notifyDataSetChanged();
                }

                if (multiSelectListener != null) {
                    multiSelectListener.onSelectionCountChanged(selectedItems.size());
                }
                // Returning false leaves the long press unconsumed.
                return false;
            }
        });

    }

    @Override
    public int getItemCount() {
        return records.size();
    }

    public interface OnItemClickListener {
        void onItemClick(RecordItem record);

        default void onItemClicked(RecordItem record) { onItemClick(record); }
    }

    public static class ItemViewHolder extends RecyclerView.ViewHolder {

        public final View itemView;
        public final TextView titleText;
        public final TextView dateText;
        public final ImageButton moreButton;
        public final CheckBox checkBox;

        public ItemViewHolder(@NonNull View itemView) {
            super(itemView);
            this.itemView = itemView;
            titleText = itemView.findViewById(R.id.textName);
            dateText = itemView.findViewById(R.id.textDate);
            moreButton = itemView.findViewById(R.id.btnMore);
            checkBox = itemView.findViewById(R.id.btnCheck);
        }
    }

    // Nút more được bấm
    public interface OnItemOptionListener {
        void onItemOption(int itemId, RecordItem recordItem);

        default void onOptionSelected(int itemId, RecordItem recordItem) { onItemOption(itemId, recordItem); }
    }

    public interface ItemClickListener {
        void onPositionSelected(int position);
    }


    /**
     * finalIndex is a record id. Only the first matching record is removed, and an unknown id
     * changes nothing.
     */
    public void removeRecord(int finalIndex) {
        int indexToRemove = -1;

        // Tìm vị trí của phần tử cần xóa dựa trên record ID
        for (int i = 0; i < records.size(); i++) {
            if (finalIndex == records.get(i).id) {
                indexToRemove = i;
                break; // Thoát ngay khi tìm thấy phần tử cần xóa
            }
        }

        // Kiểm tra chỉ số trước khi xóa
        if (indexToRemove >= 0 && indexToRemove < records.size()) {
            records.remove(indexToRemove); // Xóa phần tử ở vị trí đã tìm được
            notifyItemRemoved(indexToRemove); // Thông báo cho RecyclerView rằng phần tử đã bị xóa
            // The rows after the removed one are rebound so that their captured positions match
            // their new indexes.
            notifyItemRangeChanged(indexToRemove, getItemCount()); // Cập nhật lại các phần tử từ vị trí xóa trở đi
        }
    }


    public interface OnMultiSelectModeListener {
        void onMultiSelectModeChanged(boolean isMultiSelectMode);

        void onSelectionCountChanged(int selectedCount);
    }

}
