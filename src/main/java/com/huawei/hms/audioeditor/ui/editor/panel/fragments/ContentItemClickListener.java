// Written for this project from its callers (not the vendor's code).
package com.huawei.hms.audioeditor.ui.editor.panel.fragments;

import com.huawei.hms.audioeditor.sdk.materials.bean.MaterialsCutContent;
import com.huawei.hms.audioeditor.sdk.materials.network.MaterialsCloudDataManager;
import com.huawei.hms.audioeditor.sdk.materials.network.request.MaterialsDownLoadEvent;
import com.huawei.hms.audioeditor.ui.editor.panel.adapter.SoundEffectAdapter;

import java.io.File;

/**
 * Tapping a material plays it and picks it when it is on the device; else its download address is
 * asked for and it is downloaded.
 */
public class ContentItemClickListener implements SoundEffectAdapter.ItemListener {
    private final SoundEffectItemFragment fragment;

    public ContentItemClickListener(SoundEffectItemFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(int position, MaterialsCutContent content) {
        // While clicks are disabled, taps change neither the selection nor playback.
        if (!SoundEffectItemFragment.isClickEnable(fragment)) {
            return;
        }
        SoundEffectAdapter adapter = SoundEffectItemFragment.getAdapter(fragment);
        // Both the old and the new positions are redrawn, so the old one loses its highlight;
        // tapping the same item twice just redraws it twice.
        int previous = adapter.getSelectedIndex();
        adapter.setSelectedIndex(position);
        adapter.notifyItemChanged(previous);
        adapter.notifyItemChanged(position);
        String local = content.getLocalPath();
        // The stored path must still name a regular file; a stale or deleted path falls through to
        // a new download.
        if (local != null && new File(local).isFile()) {
            SoundEffectItemFragment.accessStartPlayback(fragment, position, content);
            // setValue must run on the main thread, which is where click callbacks arrive.
            SoundEffectItemFragment.getParentViewModel(fragment).getSelectedMaterialLiveData().setValue(content);
        } else {
            // The item is marked as loading by its content id until the download address is
            // resolved.
            adapter.setLoadingLabel(content.getContentId());
            // DownloadUrlCallback delivers the reply on the main thread, even when the request
            // fails; the position is passed for both index arguments.
            MaterialsCloudDataManager.getDownLoadUrlById(new MaterialsDownLoadEvent(content.getContentId()), new DownloadUrlCallback(
                resp -> SoundEffectItemFragment.accessOnDownloadUrlResolved(fragment, resp, content, position, position)));
        }
    }
}
