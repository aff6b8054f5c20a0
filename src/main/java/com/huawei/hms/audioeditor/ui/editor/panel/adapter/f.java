// Written for this project from its callers (not the vendor's code).
package com.huawei.hms.audioeditor.ui.editor.panel.adapter;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.huawei.hms.audioeditor.sdk.materials.bean.MaterialsCutContent;
import com.huawei.hms.audioeditor.ui.common.adapter.comment.RViewHolder;

import java.util.List;

/** Music material rows with a download button (e) and a use button (f). */
public class f extends MaterialsCutAdapter {
    public f(Context context, List<MaterialsCutContent> items, int layoutId) {
        super(context, items, layoutId);
    }

    /**
     * Redraws only the old and the new selected rows, so the highlight moves without redrawing the
     * whole list.
     */
    private void pick(int index, MaterialsCutContent content) {
        // Must be read before setSelectedIndex overwrites it.
        int previous = getSelectedIndex();
        setSelectedIndex(index);
        notifyItemChanged(previous);
        notifyItemChanged(index);
    }

    /** Download tap: the row shows its progress bar until the file is there. */
    public static void e(int index, int count, View view, FrameLayout container, ImageView icon, ProgressBar bar,
        MaterialsCutContent content, RViewHolder holder, f adapter) {
        // Swaps the icon for the progress bar on the tapped row right away. The label set next
        // keeps the bar visible on later binds of this content id.
        icon.setVisibility(View.GONE);
        bar.setVisibility(View.VISIBLE);
        adapter.setLoadingLabel(content.getContentId());
        adapter.pick(index, content);
    }

    /** Row tap: selects it. */
    public static void f(int index, int count, View view, FrameLayout container, ImageView icon, ProgressBar bar,
        MaterialsCutContent content, RViewHolder holder, f adapter) {
        // Selecting a row leaves the loading label as it was.
        adapter.pick(index, content);
    }
}
