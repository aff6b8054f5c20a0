// Written for this project from its callers (not the vendor's code).
package com.huawei.hms.audioeditor.ui.editor.panel.fragments;

import com.huawei.hms.audioeditor.sdk.materials.bean.MaterialsCutContent;
import com.huawei.hms.audioeditor.sdk.materials.network.MaterialsCloudDataManager;
import com.huawei.hms.audioeditor.sdk.materials.network.request.MaterialsDownLoadEvent;
import com.huawei.hms.audioeditor.ui.editor.panel.adapter.AudioMaterialAdapter;
import com.huawei.hms.audioeditor.ui.editor.panel.adapter.SoundEffectAdapter;

import java.io.File;

/**
 * A search result was tapped: when it is on the device it plays and is picked, else its download
 * address is asked for and it is downloaded.
 */
public class MaterialSearchItemListener implements SoundEffectAdapter.ItemListener {
    /**
     * The fragment whose result adapter, player and view model every tap works on. It is held
     * strongly for as long as this listener lives.
     */
    private final AudioMaterialSearchPanelFragment fragment;

    public MaterialSearchItemListener(AudioMaterialSearchPanelFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(int position, MaterialsCutContent content) {
        AudioMaterialAdapter adapter = AudioMaterialSearchPanelFragment.getResultAdapter(fragment);
        // The old selection is read before the new one is set, so both rows can be redrawn.
        // Tapping the already selected row just notifies that row twice.
        int previous = adapter.getSelectPosition();
        adapter.setSelectPosition(position);
        adapter.notifyItemChanged(previous);
        adapter.notifyItemChanged(position);
        String local = content.getLocalPath();
        // A null path, a missing file or a directory all fall through to the download branch.
        if (local != null && new File(local).isFile()) {
            AudioMaterialSearchPanelFragment.playOrPause(fragment, position, content);
            AudioMaterialSearchPanelFragment.getParentViewModel(fragment).getSelectedMaterial().setValue(content);
        } else {
            // The download address is asked for by content id. The response then goes to
            // onDownloadUrlReady together with the tapped item and its position.
            MaterialsCloudDataManager.getDownLoadUrlById(new MaterialsDownLoadEvent(content.getContentId()), new DownloadUrlCallback(
                resp -> AudioMaterialSearchPanelFragment.onDownloadUrlReady(fragment, resp, content, position, position)));
        }
    }
}
