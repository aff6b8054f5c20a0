// Written for this project from its callers (not the vendor's code).
package com.huawei.hms.audioeditor.ui.editor.menu;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.huawei.hms.audioeditor.ui.bean.c;
import com.huawei.hms.audioeditor.ui.common.listener.OnClickRepeatedListener;

import java.util.ArrayList;
import java.util.List;

/** The editor's tool menu: one icon with its name per tool. */
public class AudioEditMenuAdapter extends RecyclerView.Adapter<AudioEditMenuAdapter.AudioEditMenuViewHolder> {
    /** A tool was tapped. */
    public interface a_2 {
        /**
         * Gets the tapped item together with its adapter position.
         */
        void a(c item, int position);
    }

    private final Context context;
    /**
     * The adapter's own list. setData copies into it, so later changes to the caller's list are
     * not seen.
     */
    private final List<c> items = new ArrayList<>();
    private final a_2 listener;

    public AudioEditMenuAdapter(Context context, List<c> items, a_2 listener) {
        this.context = context;
        this.listener = listener;
        setData(items);
    }

    /**
     * A null list clears the menu. The method does not notify observers itself.
     */
    public void setData(List<c> list) {
        items.clear();
        if (list != null) {
            items.addAll(list);
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @NonNull
    @Override
    public AudioEditMenuViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        TextView tv = new TextView(context);
        // Converts 8 dp to pixels. Example: density 3.0 gives 24 px padding.
        int pad = (int) (8 * context.getResources().getDisplayMetrics().density);
        tv.setPadding(pad, pad, pad, pad);
        tv.setGravity(Gravity.CENTER);
        return new AudioEditMenuViewHolder(tv);
    }

    @Override
    public void onBindViewHolder(@NonNull AudioEditMenuViewHolder holder, int position) {
        c item = items.get(position);
        TextView tv = (TextView) holder.itemView;
        // A non-null name string wins over the resource id. When both are missing, setText is not
        // called.
        if (item.getName() != null) {
            tv.setText(item.getName());
        } else if (item.getNameRes() != 0) {
            tv.setText(item.getNameRes());
        }
        // The icon is drawn above the text; an id of 0 means no icon.
        tv.setCompoundDrawablesRelativeWithIntrinsicBounds(0, item.getIconRes(), 0, 0);
    }

    public class AudioEditMenuViewHolder extends RecyclerView.ViewHolder {
        public AudioEditMenuViewHolder(@NonNull View itemView) {
            super(itemView);
            // Clicks pass through OnClickRepeatedListener before reaching c.
            itemView.setOnClickListener(new OnClickRepeatedListener(v -> c(this, v)));
        }

        public static void c(AudioEditMenuViewHolder holder, View view) {
            AudioEditMenuAdapter adapter = (AudioEditMenuAdapter) holder.getBindingAdapter();
            int pos = holder.getAdapterPosition();
            // The position is checked against the current list. A click on an unbound view
            // (position -1) or on an item beyond the list is dropped.
            if (adapter != null && adapter.listener != null && pos >= 0 && pos < adapter.items.size()) {
                adapter.listener.a(adapter.items.get(pos), pos);
            }
        }
    }
}
