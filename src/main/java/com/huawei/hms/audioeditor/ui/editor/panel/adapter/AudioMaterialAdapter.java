// Written for this project from its callers (not the vendor's code).
package com.huawei.hms.audioeditor.ui.editor.panel.adapter;

import android.content.Context;

import com.huawei.hms.audioeditor.sdk.materials.bean.MaterialsCutContent;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

/** Music search results; several can download at once. */
public class AudioMaterialAdapter extends SoundEffectAdapter {
    /**
     * Holds the ids of every download in flight. Because it is a set, adding the same id twice
     * keeps one entry.
     */
    private final Set<String> downloading = new HashSet<>();
    /**
     * Kept alongside the base class's selected index, but only setSelectPosition updates both.
     */
    private int selectPosition = -1;

    public AudioMaterialAdapter(Context context, List<MaterialsCutContent> items, int layoutId) {
        super(context, items, layoutId);
    }

    public void setOnItemClickListener(ItemListener listener) {
        setItemListener(listener);
    }

    public int getSelectPosition() {
        return selectPosition;
    }

    public void setSelectPosition(int position) {
        selectPosition = position;
        setSelectedIndex(position);
    }

    public void setPlayPosition(int position) {
        setPlayingIndex(position);
    }

    public void addDownloading(MaterialsCutContent content) {
        downloading.add(content.getContentId());
        // The newest download takes the single progress label. Nothing is redrawn until the next
        // notify.
        setLoadingLabel(content.getContentId());
    }

    public void removeDownloading(String contentId) {
        downloading.remove(contentId);
        // When a download finishes, the label moves to any other id still in flight (set order is
        // unspecified), or to null when none is left. For example, with A and B running and B
        // removed, A is shown.
        setLoadingLabel(downloading.isEmpty() ? null : downloading.iterator().next());
        notifyDataSetChanged();
    }
}
