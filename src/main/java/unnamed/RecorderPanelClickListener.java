/*
 * Click listener for AudioRecorderPanelFragment that forwards the clicked View to one of five
 * static fragment methods picked by type: 0 to n0, 1 to m, 2 to n, 3 to p, and any other value to
 * m0.
 */
package unnamed;

import android.view.View;

import com.huawei.hms.audioeditor.ui.editor.panel.fragments.AudioRecorderPanelFragment;

public final class RecorderPanelClickListener implements View.OnClickListener {
    public final int type;
    public final AudioRecorderPanelFragment fragment;

    public RecorderPanelClickListener(AudioRecorderPanelFragment fragment, int type) {
        this.type = type;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        // The type never changes after construction, so each instance always triggers the same one
        // action.
        switch (type) {
            case 0 -> AudioRecorderPanelFragment.n0(fragment, v);
            case 1 -> AudioRecorderPanelFragment.m(fragment, v);
            case 2 -> AudioRecorderPanelFragment.n(fragment, v);
            case 3 -> AudioRecorderPanelFragment.p(fragment, v);
            default -> AudioRecorderPanelFragment.m0(fragment, v);
        }
    }
}
