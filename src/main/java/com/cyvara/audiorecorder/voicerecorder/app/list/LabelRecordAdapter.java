// Time labels of a record in the detail label sheet: tapping a label seeks to it, the remove icon
// deletes it.
package com.cyvara.audiorecorder.voicerecorder.app.list;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.cyvara.audiorecorder.voicerecorder.BottomSheetLabelDialog;
import com.cyvara.audiorecorder.voicerecorder.R;

import java.util.ArrayList;

import unnamed.ItemClickListener;

public class LabelRecordAdapter extends RecyclerView.Adapter<LabelRecordAdapter.LabelViewHolder> {
    /**
     * Public and read directly by getItemCount and onBindViewHolder, so callers that replace or
     * edit it must notify the adapter themselves.
     */
    public ArrayList<String> labels = new ArrayList<>();
    public BottomSheetLabelDialog.ItemClick itemClick;
    /**
     * Forwards label events to itemClick when one is set; while itemClick is null they are
     * dropped.
     */
    public final LabelListener listener = new LabelListener() {
        @Override
        public void onLabelRemoved(int position, ArrayList<String> remaining) {
            if (itemClick != null) itemClick.onLabelsChanged(position, remaining);
        }

        @Override
        public void onLabelClick(String label) {
            if (itemClick != null) itemClick.onLabelClicked(label);
        }
    };
    /**
     * A second name for the same listener object, not a separate one.
     */
    public final LabelListener labelListener = listener;

    @NonNull
    @Override
    public LabelViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new LabelViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_item_label, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull LabelViewHolder holder, int position) {
        String label = labels.get(position);
        // Labels are trimmed both for display and for the click value, e.g. ' 01:20 ' is shown and
        // sent as '01:20'.
        holder.text.setText(label.trim());
        holder.text.setOnClickListener(new MultiClickListener(4, this, label.trim()));
        // The remove button receives the position as bound, not one looked up at click time.
        holder.remove.setOnClickListener(new ItemClickListener(position, 2, this));
    }

    @Override
    public int getItemCount() {
        return labels.size();
    }

    public interface LabelListener {
        void onLabelRemoved(int position, ArrayList<String> labels);

        void onLabelClick(String label);
    }

    /**
     * Looks up the label text and remove icon once per inflated row.
     */
    public static class LabelViewHolder extends RecyclerView.ViewHolder {
        public final TextView text;
        public final View remove;

        public LabelViewHolder(View view) {
            super(view);
            text = view.findViewById(R.id.label_item_text);
            remove = view.findViewById(R.id.label_item_remove);
        }
    }
}
