/*
 * Lists label strings in a RecyclerView, one row per label, with a 1-based row number and the
 * label text. The caller fills labels and may set itemClick. Binding a row wires a row tap to
 * report the label and an image tap to report the row's position.
 */
package com.cyvara.audiorecorder.voicerecorder.app.recording;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.huawei.hms.audioeditor.ui.R;

import java.util.ArrayList;

import unnamed.FormatUtils;

public class LabelMainAdapter extends RecyclerView.Adapter{
    /**
     * Must be non-null before the RecyclerView asks for the item count, since getItemCount reads
     * its size directly.
     */
    public ArrayList<String> labels;
    /**
     * Optional. While it is null, binding attaches no click listeners to the row.
     */
    public ItemClick itemClick;
    @Override
    public final int getItemCount() {
        return labels.size();
    }

    @Override
    public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        String labelStr = labels.get(position);
        // The 0-based position is turned into a 1-based string, so position 0 shows "1".
        viewHolder.tvIndex.setText(position +1+"");
        viewHolder.tvTitle.setText(labelStr);
        if(itemClick != null){
            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // labelStr is captured at bind time, so the click reports the text the row
                    // showed when it was bound.
                    itemClick.onLabelClick(labelStr);
                }
            });
            viewHolder.imgLabel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Reports the position captured when the row was bound, not one read at click
                    // time.
                    itemClick.onPositionClick(position);
                }
            });
        }
    }

    @NonNull
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The row layout and view ids come from the imported R class, not the app's own resources.
        View view = FormatUtils.inflateView(parent, R.layout.row_list_label, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        viewHolder.tvIndex = view.findViewById(R.id.tv_row_number);
        // The label text goes into the view with id tv_time.
        viewHolder.tvTitle = view.findViewById(R.id.tv_time);
        viewHolder.imgLabel = view.findViewById(R.id.img_label);
        return viewHolder;
    }


    public class ViewHolder extends RecyclerView.ViewHolder {
        public TextView tvIndex, tvTitle;
        public ImageView imgLabel;
        public ViewHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * Receives row taps. onLabelClick gets the label text, and onPositionClick gets the 0-based
     * row position.
     */
    public interface ItemClick{
        void onLabelClick(String label);
        void onPositionClick(int position);
    }

}
