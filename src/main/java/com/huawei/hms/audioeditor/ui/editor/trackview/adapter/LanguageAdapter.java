// Written for this project from its callers (not the vendor's code).
package com.huawei.hms.audioeditor.ui.editor.trackview.adapter;

import android.content.Context;
import android.graphics.Color;
import android.util.SparseBooleanArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/** The text-to-speech languages; one is selected. */
public class LanguageAdapter extends RecyclerView.Adapter<LanguageAdapter.Holder> {
    /** A language was tapped. */
    public interface a_2 {
        /**
         * The only abstract method, so a lambda can serve as a_2.
         */
        void a(View view, int position);

        default void onItemClick(View view, int position) {
            // Calling onItemClick just runs a with the same arguments.
            a(view, position);
        }
    }

    private final Context context;
    private final List<String> languages;
    /**
     * Maps a row index to whether that row is selected. An index that was never put reads as
     * false.
     */
    private final SparseBooleanArray selectedStates = new SparseBooleanArray();
    private a_2 listener;

    public LanguageAdapter(Context context, List<String> languages, String selected) {
        this.context = context;
        this.languages = languages;
        // A null list leaves every row unselected. Entries equal to selected are all marked, and a
        // null selected matches none.
        for (int i = 0; languages != null && i < languages.size(); i++) {
            selectedStates.put(i, languages.get(i).equals(selected));
        }
    }

    public void setOnItemClickListener(a_2 listener) {
        this.listener = listener;
    }

    public static List<String> getLanguages(LanguageAdapter adapter) {
        return adapter.languages;
    }

    public static SparseBooleanArray getSelectedStates(LanguageAdapter adapter) {
        // Returns the live map, so changes made through it show at the next bind.
        return adapter.selectedStates;
    }

    public static a_2 getListener(LanguageAdapter adapter) {
        // Falls back to a do-nothing lambda when none is set, so callers need no null check.
        return adapter.listener != null ? adapter.listener : (v, p) -> { };
    }

    @Override
    public int getItemCount() {
        // A null list shows no rows.
        return languages == null ? 0 : languages.size();
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Each row is a bare TextView built in code and used directly as the holder's itemView.
        TextView tv = new TextView(context);
        // 10 dp in pixels. At density 2.0 that is 20 px.
        int pad = (int) (10 * context.getResources().getDisplayMetrics().density);
        tv.setPadding(pad, pad, pad, pad);
        return new Holder(tv);
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        TextView tv = (TextView) holder.itemView;
        tv.setText(languages.get(position));
        // A position missing from the map reads false and is drawn unselected.
        boolean sel = selectedStates.get(position);
        // The selected state is also set on the view, so state-based drawables and accessibility
        // see it.
        tv.setSelected(sel);
        tv.setTextColor(sel ? Color.parseColor("#FF8981F7") : Color.GRAY);
        // A new listener is made on each bind, with this adapter and the bound position.
        tv.setOnClickListener(new LanguageClickListener(this, position));
    }

    static class Holder extends RecyclerView.ViewHolder {
        Holder(View itemView) {
            super(itemView);
        }
    }
}
