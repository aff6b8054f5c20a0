/*
 * Supplies a RecyclerView with one row per Tool in the public tools list, showing each tool's
 * drawable and text. onCreateViewHolder inflates the item_tool layout and caches its icon, title
 * and badge views in the nested holder, and onBindViewHolder fills them for a position. The caller
 * sets tools and itemClickListener directly as public fields, and tools must be set before the
 * adapter is queried, since getItemCount calls its size.
 */
package com.cyvara.audiorecorder.voicerecorder.app.record;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.cyvara.audiorecorder.voicerecorder.R;
import com.cyvara.audiorecorder.voicerecorder.data.Tool;

import java.util.List;

import unnamed.FormatUtils;

public class AdapterTool extends RecyclerView.Adapter {

    public List<Tool> tools;
    public OnItemClick itemClickListener;

    @Override
    public final int getItemCount() {
        return this.tools.size();
    }

    @Override
    public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, final int position) {
        AdapterTool.ViewHolder viewHolder2 = (AdapterTool.ViewHolder) viewHolder;
        Tool tool = this.tools.get(position);
        viewHolder2.icon.setImageDrawable(tool.getDrawable());
        String text = tool.getText();
        viewHolder2.title.setText(text);
        // The badge shows only on rows 0 and 1; every other row sets it to GONE so it takes no
        // layout space.
        viewHolder2.badge.setVisibility(position == 0 || position == 1 ? View.VISIBLE : View.GONE);

        // The click listener is attached only if itemClickListener is already set when the row is
        // bound, so a listener assigned later takes effect on rebind.
        if (this.itemClickListener != null) {
            viewHolder2.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View v) {
                    itemClickListener.onItemClick(position);
                }
            });
        }
    }

    @Override
    @NonNull
    public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = FormatUtils.inflateView(parent, R.layout.item_tool, parent, false);
        AdapterTool.ViewHolder holder = new AdapterTool.ViewHolder(view);
        // The views are looked up once here, so binding needs no findViewById calls.
        holder.icon = view.findViewById(R.id.icon);
        holder.title = view.findViewById(R.id.title);
        holder.badge = view.findViewById(R.id.txt_new);
        holder.itemView = view;
        return holder;
    }

    public AdapterTool() {
        throw null;
    }

    public AdapterTool(int i) {
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        public ImageView icon;
        public TextView title;
        public TextView badge;
        public View itemView;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }
}
