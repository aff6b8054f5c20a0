// Written for this project from its callers (not the vendor's code).
package com.huawei.hms.audioeditor.ui.editor.panel.adapter;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.huawei.hms.audioeditor.sdk.materials.bean.MaterialsCutContent;

import java.util.List;

/** Material rows that read their name, length and state to accessibility services. */
public class MaterialsCutAdapter extends SoundEffectAdapter {
    public MaterialsCutAdapter(Context context, List<MaterialsCutContent> items, int layoutId) {
        super(context, items, layoutId);
    }

    /**
     * Public accessor for the protected context inherited from SoundEffectAdapter.
     */
    public Context getContext() {
        return context;
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        // The base binding runs first, so the delegate is set on a fully bound row.
        super.onBindViewHolder(holder, position);
        // Only rows whose root is a ConstraintLayout get the delegate; other layouts keep whatever
        // delegate they had.
        if (holder.itemView instanceof ConstraintLayout) {
            // Replaced on every bind, because a recycled row shows another item and position each
            // time.
            holder.itemView.setAccessibilityDelegate(new MaterialsCutAccessibilityDelegate(this, items.get(position),
                (ConstraintLayout) holder.itemView, position));
        }
    }
}
