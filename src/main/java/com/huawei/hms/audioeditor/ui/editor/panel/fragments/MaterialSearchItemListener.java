// Written for this project from its callers (not the vendor's code).
package com.huawei.hms.audioeditor.ui.editor.panel.fragments;

import com.huawei.hms.audioeditor.sdk.materials.bean.MaterialsCutContent;
import com.huawei.hms.audioeditor.ui.editor.panel.adapter.SoundEffectAdapter;

/** A search result was tapped: it is downloaded (or used when it is on the device). */
public class MaterialSearchItemListener implements SoundEffectAdapter.ItemListener {
    private final AudioMaterialSearchPanelFragment fragment;

    public MaterialSearchItemListener(AudioMaterialSearchPanelFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(int position, MaterialsCutContent content) {
        AudioMaterialSearchPanelFragment.downloadMaterial(fragment, content);
    }
}
