// Written for this project from its callers (not the vendor's code).
package com.huawei.hms.audioeditor.ui.editor.panel.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.huawei.hms.audioeditor.sdk.bean.SeparationBean;

import java.util.List;

/**
 * The parts that can be separated: tick the ones to extract; a finished part (status 2) shows
 * "+" to put it on the timeline.
 */
public class InstrumentAdapter extends RecyclerView.Adapter<InstrumentAdapter.Holder> {
    /** Tick changes and "add to timeline" taps. */
    public interface OnInstrumentClickListener {
        /**
         * Fired after the bean's own checked flag has been updated.
         */
        void onCheck(SeparationBean bean, boolean checked);

        /**
         * Fired only for a part that is in status 2 at tap time.
         */
        void onAdd(SeparationBean bean);
    }

    /**
     * The caller's list, not a copy; a null list gives zero rows.
     */
    private final List<SeparationBean> beans;
    private final OnInstrumentClickListener listener;

    public InstrumentAdapter(List<SeparationBean> beans, OnInstrumentClickListener listener) {
        this.beans = beans;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return beans == null ? 0 : beans.size();
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Rows are built in code: a check box carries the name and tick, and a text view shows the
        // state mark.
        LinearLayout row = new LinearLayout(parent.getContext());
        row.setOrientation(LinearLayout.HORIZONTAL);
        CheckBox box = new CheckBox(parent.getContext());
        TextView state = new TextView(parent.getContext());
        row.addView(box);
        row.addView(state);
        return new Holder(row, box, state);
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        SeparationBean bean = beans.get(position);
        // Drops the listener left over from the bean this recycled holder showed before. Without
        // this, setChecked below would write into that old bean and fire onCheck for it.
        holder.box.setOnCheckedChangeListener(null);
        holder.box.setText(bean.getDesc());
        holder.box.setChecked(bean.isChecked());
        // Status 1 locks the tick; every other status leaves it editable.
        holder.box.setEnabled(bean.getStatus() != 1);
        String[] states = {"", "…", "+", "!"};
        int s = bean.getStatus();
        // Status 0 shows nothing, 1 shows "…", 2 shows "+", 3 shows "!", and any value outside 0
        // to 3 shows nothing.
        holder.state.setText(s >= 0 && s < states.length ? states[s] : "");
        holder.box.setOnCheckedChangeListener((b, checked) -> {
            bean.setChecked(checked);
            if (listener != null) {
                listener.onCheck(bean, checked);
            }
        });
        holder.state.setOnClickListener(v -> {
            // Status is checked when tapped, not when bound, so a tap does nothing unless the part
            // is in status 2 at that moment.
            if (bean.getStatus() == 2 && listener != null) {
                listener.onAdd(bean);
            }
        });
    }

    static class Holder extends RecyclerView.ViewHolder {
        final CheckBox box;
        final TextView state;

        Holder(View row, CheckBox box, TextView state) {
            super(row);
            this.box = box;
            this.state = state;
        }
    }
}
