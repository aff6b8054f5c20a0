// Written for this project from its callers (not the vendor's code).
package com.huawei.hms.audioeditor.ui.editor.panel.fragments;

import com.huawei.hms.audioeditor.ui.R;
import com.huawei.hms.audioeditor.ui.common.utils.AudioSeekBar;
import com.huawei.hms.audioeditor.ui.common.utils.DigitalLocal;

/** Keeps the volume panel's progress and the bar's description in step with the bar. */
public class VolumeSeekBarListener implements AudioSeekBar.ProgressListener {
    private final AudioVolumePanelFragment fragment;

    public VolumeSeekBarListener(AudioVolumePanelFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onProgressChanged(int progress) {
        // The panel's progress is set first, then the description is rebuilt so screen readers
        // announce the new value.
        AudioVolumePanelFragment.setProgress(fragment, progress);
        // The volum_speak format receives the localised progress and then the single-finger hint.
        // The format must take two string arguments in that order.
        AudioVolumePanelFragment.getVolumeSeekBar(fragment).setContentDescription(String.format(
            AudioVolumePanelFragment.getFragmentContext(fragment).getResources().getString(R.string.volum_speak),
            DigitalLocal.format(progress),
            AudioVolumePanelFragment.getViewContext(fragment).getResources().getString(R.string.control_single_touch_finger)));
    }
}
