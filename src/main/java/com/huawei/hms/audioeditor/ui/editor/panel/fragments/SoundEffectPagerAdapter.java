// Written for this project from its callers (not the vendor's code).
package com.huawei.hms.audioeditor.ui.editor.panel.fragments;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.huawei.hms.audioeditor.sdk.materials.bean.MaterialsCutContent;

import java.util.List;

/** One sound effect page per column. */
public class SoundEffectPagerAdapter extends FragmentStateAdapter {
    /**
     * The same list backs both the page count and page creation. It is not copied, so later
     * changes to it must be followed by a notify call on the adapter.
     */
    private final List<MaterialsCutContent> columns;

    public SoundEffectPagerAdapter(SoundEffectPanelFragment fragment, FragmentManager manager, Lifecycle lifecycle,
        List<MaterialsCutContent> columns) {
        super(manager, lifecycle);
        this.columns = columns;
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        // The pager calls this only for positions below getItemCount. Each column gives its own
        // item fragment.
        return SoundEffectItemFragment.newInstance(columns.get(position));
    }

    @Override
    public int getItemCount() {
        // A null list gives zero pages, so createFragment is then never called.
        return columns == null ? 0 : columns.size();
    }
}
