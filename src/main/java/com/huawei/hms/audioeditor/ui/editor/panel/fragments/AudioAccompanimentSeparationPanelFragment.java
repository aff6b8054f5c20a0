// Written for this project from its callers (not the vendor's code).
package com.huawei.hms.audioeditor.ui.editor.panel.fragments;

import com.huawei.hms.audioeditor.ui.R;

/** Separates vocals from accompaniment in the selected audio. */
public class AudioAccompanimentSeparationPanelFragment extends BaseSeparationPanelFragment {
    /**
     * mode 0 selects accompaniment separation in the shared base panel; the instrument panel uses
     * the same layout with mode 1.
     */
    public AudioAccompanimentSeparationPanelFragment() {
        mode = 0;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_audio_separation_panel;
    }

    @Override
    public void initViews(android.view.View view) {
        super.initViews(view);
        // Runs after the base view setup; only the title text distinguishes this panel from the
        // instrument separation panel.
        titleView.setText(R.string.accompaniment);
    }
}
