// Written for this project from its callers (not the vendor's code).
package com.huawei.hms.audioeditor.ui.editor.export.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.huawei.hms.audioeditor.ui.common.utils.DigitalLocal;

/** The sample rates offered for the export; one is selected. */
public class AudioExportRecyclerViewAdapter extends RecyclerView.Adapter<AudioExportRecyclerViewAdapter.ViewHolder> {
    /**
     * Offered rates in display order. Index 0 (44100) is the default, because selected starts at
     * 0.
     */
    private static final int[] RATES = {44100, 48000, 32000, 22050, 16000};
    private final Context context;
    /**
     * Index into RATES, kept in range 0 to 4 by select and the click handler.
     */
    private int selected;

    public AudioExportRecyclerViewAdapter(Context context) {
        this.context = context;
    }

    public int getSelectedRate() {
        return RATES[selected];
    }

    /**
     * Linear search. An unknown rate changes nothing and triggers no redraw.
     */
    public void select(int rate) {
        for (int i = 0; i < RATES.length; i++) {
            if (RATES[i] == rate) {
                selected = i;
                notifyDataSetChanged();
            }
        }
    }

    @Override
    public int getItemCount() {
        return RATES.length;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        TextView tv = new TextView(context);
        // Converts 12 dp to pixels. Example: density 2.0 gives 24 px on every side.
        int pad = (int) (12 * context.getResources().getDisplayMetrics().density);
        tv.setPadding(pad, pad, pad, pad);
        return new ViewHolder(tv);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        TextView tv = (TextView) holder.itemView;
        tv.setText(DigitalLocal.format(RATES[position]) + " Hz");
        // The selected entry is marked selected and fully opaque. The others are drawn at half
        // alpha.
        tv.setSelected(position == selected);
        tv.setAlpha(position == selected ? 1f : 0.5f);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            itemView.setOnClickListener(v -> c(this, v));
        }

        public static void c(ViewHolder holder, View view) {
            // Uses the bound adapter and current position, so a recycled view selects the rate it
            // shows now. NO_POSITION (-1) during layout changes is ignored.
            AudioExportRecyclerViewAdapter adapter = (AudioExportRecyclerViewAdapter) holder.getBindingAdapter();
            int pos = holder.getAdapterPosition();
            if (adapter != null && pos >= 0) {
                adapter.selected = pos;
                // Rebinds every row so the old selection is dimmed and the new one highlighted.
                adapter.notifyDataSetChanged();
            }
        }
    }
}
