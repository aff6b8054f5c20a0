// Written for this project from its callers (not the vendor's code).
package com.huawei.hms.audioeditor.ui.editor.panel.fragments;

import com.huawei.hms.audioeditor.sdk.materials.bean.MaterialsCutContent;
import com.huawei.hms.audioeditor.ui.editor.panel.adapter.SoundEffectAdapter;

import java.io.File;

/** Tapping a sound effect plays it when it is on the device, else asks for its file. */
public class ContentItemClickListener implements SoundEffectAdapter.ItemListener {
    private final SoundEffectItemFragment fragment;

    public ContentItemClickListener(SoundEffectItemFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(int position, MaterialsCutContent content) {
        if (!SoundEffectItemFragment.isClickEnable(fragment)) {
            return;
        }
        SoundEffectAdapter adapter = SoundEffectItemFragment.getAdapter(fragment);
        int previous = adapter.getSelectedIndex();
        adapter.setSelectedIndex(position);
        adapter.notifyItemChanged(previous);
        adapter.notifyItemChanged(position);
        String local = content.getLocalPath();
        if (local != null && new File(local).isFile()) {
            SoundEffectItemFragment.accessStartPlayback(fragment, position, content);
            SoundEffectItemFragment.getParentViewModel(fragment).getSelectedMaterialLiveData().setValue(content);
        } else {
            adapter.setLoadingLabel(content.getContentId());
            SoundEffectItemFragment.getViewModel(fragment).requestDownloadUrl(previous, position, content);
        }
    }
}
