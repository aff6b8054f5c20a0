// Written for this project from its callers (not the vendor's code).
package com.huawei.hms.audioeditor.ui.editor.trackview.view;

import com.huawei.hms.audioeditor.sdk.asset.HAEAudioAsset;

/** Click on a track row of the main line list. */
public interface ItemClickListener {
    /**
     * MainHorizontalScrollView.b implements this by calling a(position, 0) and dropping the asset.
     */
    void onItemClick(HAEAudioAsset asset, int position);
}
