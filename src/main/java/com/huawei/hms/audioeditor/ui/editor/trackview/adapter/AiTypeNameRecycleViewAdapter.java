// Written for this project from its callers (not the vendor's code).
package com.huawei.hms.audioeditor.ui.editor.trackview.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.huawei.hms.audioeditor.ui.bean.SpeakerItem;

import java.util.List;

/** The voices of a language; one row per voice, the picked one highlighted. */
public class AiTypeNameRecycleViewAdapter extends RecyclerView.Adapter<AiTypeNameRecycleViewAdapter.Holder> {
    /** A voice row was tapped. */
    public interface a_2 {
        /**
         * The only abstract method, so a_2 can be written as a lambda.
         */
        void a(View view, int position);

        default void onItemClick(View view, int position) {
            // Calling onItemClick simply runs a with the same view and position.
            a(view, position);
        }
    }

    /**
     * Kept as given, not copied. Which voice is picked is read from each item's isSelected at bind
     * time.
     */
    private final List<SpeakerItem> items;
    private final Context context;
    /**
     * May stay null; getListener covers that case.
     */
    private a_2 listener;

    public AiTypeNameRecycleViewAdapter(List<SpeakerItem> items, Context context) {
        this.items = items;
        this.context = context;
    }

    /**
     * Returns the live list, so changing it and then notifying the adapter changes the rows.
     */
    public List<SpeakerItem> getData() {
        return items;
    }

    public void setOnItemClickListener(a_2 listener) {
        this.listener = listener;
    }

    public static List<SpeakerItem> getItems(AiTypeNameRecycleViewAdapter adapter) {
        return adapter.items;
    }

    public static a_2 getListener(AiTypeNameRecycleViewAdapter adapter) {
        // With no listener set, a do-nothing lambda is returned, so callers can invoke it without
        // a null check.
        return adapter.listener != null ? adapter.listener : (v, p) -> { };
    }

    public static Context getContext(AiTypeNameRecycleViewAdapter adapter) {
        return adapter.context;
    }

    @Override
    public int getItemCount() {
        // A null list shows no rows.
        return items == null ? 0 : items.size();
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Rows are built in code with no layout inflation: a full-width RelativeLayout holding one
        // TextView.
        RelativeLayout row = new RelativeLayout(context);
        row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        TextView name = new TextView(context);
        // 12 dp converted to pixels. At density 3.0 that is 36 px on every side.
        int pad = (int) (12 * context.getResources().getDisplayMetrics().density);
        name.setPadding(pad, pad, pad, pad);
        row.addView(name);
        return new Holder(row, name);
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        SpeakerItem item = items.get(position);
        // The visible text and the accessibility delegate both use the speaker description, so
        // they always match.
        String desc = item.getSpeaker().getSpeakerDesc();
        holder.name.setText(desc);
        // The picked voice gets the highlight colour and all others plain gray, recomputed on
        // every bind.
        holder.name.setTextColor(item.isSelected() ? Color.parseColor("#FF8981F7") : Color.GRAY);
        holder.row.setAccessibilityDelegate(new SelectedStateAccessibilityDelegate(this, item.isSelected(), holder.row, desc));
        // A new click listener is made on each bind, with this adapter and the bound position.
        holder.row.setOnClickListener(new AiTypeClickListener(this, position));
    }

    /**
     * Keeps the row and its text view so binding does not have to look them up.
     */
    static class Holder extends RecyclerView.ViewHolder {
        final RelativeLayout row;
        final TextView name;

        Holder(RelativeLayout row, TextView name) {
            super(row);
            this.row = row;
            this.name = name;
        }
    }
}
