// Written for this project from its callers (not the vendor's code).
package com.huawei.hms.audioeditor.ui.common.adapter.comment;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/** A view holder over any item layout, with a cache of the child views looked up. */
public class RViewHolder extends RecyclerView.ViewHolder {
    /**
     * Maps a view id to the child found under convertView, filled lazily by getView so each id is
     * searched once per holder.
     */
    private final SparseArray<View> views = new SparseArray<>();
    private final View convertView;
    private final Context context;

    public RViewHolder(Context context, @NonNull View itemView) {
        super(itemView);
        this.context = context;
        this.convertView = itemView;
    }

    public static RViewHolder get(Context context, View itemView) {
        return new RViewHolder(context, itemView);
    }

    /**
     * Inflates with attachToRoot false: parent only supplies the layout params, and the view is
     * not added to it here.
     */
    public static RViewHolder get(Context context, ViewGroup parent, int layoutId) {
        return new RViewHolder(context, LayoutInflater.from(context).inflate(layoutId, parent, false));
    }

    public View getCovertView() {
        return convertView;
    }

    public Context getContext() {
        return context;
    }

    @SuppressWarnings("unchecked")
    public <V extends View> V getView(int id) {
        // On a miss, searches the item view and caches the result. An id not in the layout stores
        // null, and since get then returns null again, the search repeats on every call. The cast
        // is unchecked, so asking for the wrong view type fails with ClassCastException where the
        // caller assigns the result.
        View v = views.get(id);
        if (v == null) {
            v = convertView.findViewById(id);
            views.put(id, v);
        }
        return (V) v;
    }
}
