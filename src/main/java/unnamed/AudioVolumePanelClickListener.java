/*
 * Click listener that sends a click on the volume panel to its confirm or its cancel handler,
 * passing the fragment and the clicked view.
 */
package unnamed;

import android.view.View;

import com.huawei.hms.audioeditor.ui.editor.panel.fragments.AudioVolumePanelFragment;

public final class AudioVolumePanelClickListener implements View.OnClickListener {
    public final int kind;
    public final AudioVolumePanelFragment fragment;

    public AudioVolumePanelClickListener(AudioVolumePanelFragment audioVolumePanelFragment, int kind) {
        this.kind = kind;
        this.fragment = audioVolumePanelFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Kind 0 confirms. Every other kind cancels, so an unexpected kind is treated as cancel.
        switch (this.kind) {
            case 0:
                AudioVolumePanelFragment.handleConfirmClick(this.fragment, view);
                return;
            default:
                AudioVolumePanelFragment.handleCancelClick(this.fragment, view);
                return;
        }
    }
}
