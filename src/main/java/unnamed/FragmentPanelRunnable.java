/*
 * Runnable that calls a static method of AudioRecorderPanelFragment on the stored fragment.
 */
package unnamed;

import com.huawei.hms.audioeditor.ui.editor.panel.fragments.AudioRecorderPanelFragment;

public final class FragmentPanelRunnable implements Runnable {
    public final int mode;
    public final AudioRecorderPanelFragment fragment;

    /**
     * The fragment reference is held as long as this runnable is, so a queued instance keeps the
     * fragment reachable.
     */
    public FragmentPanelRunnable(AudioRecorderPanelFragment audioRecorderPanelFragment, int mode) {
        this.mode = mode;
        this.fragment = audioRecorderPanelFragment;
    }

    @Override
    public final void run() {
        int mode = this.mode;
        AudioRecorderPanelFragment audioRecorderPanelFragment = this.fragment;
        // Mode 0 runs o; any other mode runs p0, so callers must pass exactly 0 to get o.
        switch (mode) {
            case 0:
                AudioRecorderPanelFragment.o(audioRecorderPanelFragment);
                return;
            default:
                AudioRecorderPanelFragment.p0(audioRecorderPanelFragment);
                return;
        }
    }
}
