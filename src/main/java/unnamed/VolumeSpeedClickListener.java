/*
 * Routes a click to one of two static AudioVolumeSpeedPanelFragment handlers, passing both the
 * stored fragment and the clicked view. The handler is chosen by the type code fixed at
 * construction.
 */
package unnamed;

import android.view.View;

import com.huawei.hms.audioeditor.ui.editor.panel.fragments.AudioVolumeSpeedPanelFragment;

public final class VolumeSpeedClickListener implements View.OnClickListener {
    public final int type;
    public final AudioVolumeSpeedPanelFragment fragment;

    public VolumeSpeedClickListener(AudioVolumeSpeedPanelFragment fragment, int type) {
        this.type = type;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        int type = this.type;
        AudioVolumeSpeedPanelFragment audioVolumeSpeedPanelFragment = this.fragment;
        // Type 0 calls i. Every other value, including negative ones, calls j.
        switch (type) {
            case 0:
                AudioVolumeSpeedPanelFragment.i(audioVolumeSpeedPanelFragment, view);
                return;
            default:
                AudioVolumeSpeedPanelFragment.j(audioVolumeSpeedPanelFragment, view);
                return;
        }
    }
}
