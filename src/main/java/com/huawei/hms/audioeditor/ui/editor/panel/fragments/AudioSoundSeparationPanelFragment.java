// Written for this project from its callers (not the vendor's code).
package com.huawei.hms.audioeditor.ui.editor.panel.fragments;

import com.huawei.hms.audioeditor.ui.R;

/** Separates instruments (drums, bass, piano...) from the selected audio. */
public class AudioSoundSeparationPanelFragment extends BaseSeparationPanelFragment {
    public AudioSoundSeparationPanelFragment() {
        // mode 1 selects instrument separation in the shared base panel; the accompaniment panel
        // uses 0.
        mode = 1;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_audio_separation_panel;
    }

    @Override
    public void initViews(android.view.View view) {
        super.initViews(view);
        // Runs after the base view setup; only the title text differs from the accompaniment
        // panel, which uses the same layout.
        titleView.setText(R.string.separation_main);
    }
}
