// Rows of the lost-records screen: name and the missing file's path, with a delete button.
package com.cyvara.audiorecorder.voicerecorder.app.lostrecords;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.cyvara.audiorecorder.voicerecorder.R;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

public class LostRecordsAdapter extends RecyclerView.Adapter<LostRecordsAdapter.Holder> {
    /**
     * The single backing list; it is public because LostRecordsActivity reads it to test for
     * emptiness.
     */
    public final List<RecordItem> items = new ArrayList<>();
    public Consumer<RecordItem> onDeleteClick;

    /**
     * The rows are copied into items, so later changes to the caller's list do not reach the
     * adapter; the whole list is then redrawn.
     */
    public void setData(List<RecordItem> data) {
        items.clear();
        items.addAll(data);
        notifyDataSetChanged();
    }

    /**
     * Searches linearly by record id, not by position. Only the first match is removed, and
     * notifyItemRemoved(i) animates just that row; an absent id changes nothing.
     */
    public void removeItem(int id) {
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).id == id) {
                items.remove(i);
                notifyItemRemoved(i);
                return;
            }
        }
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_record_file, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        RecordItem item = items.get(position);
        holder.name.setText(item.name);
        holder.info.setText(item.path);
        // The import button is hidden on every row, so delete is the only action here.
        holder.itemView.findViewById(R.id.btn_import).setVisibility(View.GONE);
        // The listener captures the item bound now, and a recycled holder gets a new listener on
        // its next bind. A null onDeleteClick makes the click do nothing.
        holder.itemView.findViewById(R.id.btn_delete).setOnClickListener(v -> {
            if (onDeleteClick != null) onDeleteClick.accept(item);
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static class Holder extends RecyclerView.ViewHolder {
        final TextView name, info;

        Holder(View view) {
            super(view);
            name = view.findViewById(R.id.txt_name);
            info = view.findViewById(R.id.txt_info);
        }
    }
}
