// Stand-in for the Calldorado SDK (not the vendor's code): only the members this project calls.
package com.calldorado.ui.debug_dialog_items.waterfall;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import java.util.ArrayList;
import java.util.List;

public class RecyclerListAdapter extends RecyclerView.Adapter<RecyclerListAdapter.ItemViewHolder> {
    public final List<Object> j = new ArrayList<>();

    public static class ItemViewHolder extends RecyclerView.ViewHolder {
        public ItemViewHolder(View v) { super(v); }
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup g, int t) { return new ItemViewHolder(new TextView(g.getContext())); }

    @Override
    public void onBindViewHolder(ItemViewHolder h, int p) { ((TextView) h.itemView).setText(String.valueOf(j.get(p))); }

    @Override
    public int getItemCount() { return j.size(); }
}
