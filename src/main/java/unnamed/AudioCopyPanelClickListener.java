/*
 * Click listener that routes a click to one of four static handlers on the audio copy panel
 * fragment, passing the fragment and the clicked view. The kind given when the listener is built
 * decides which handler runs.
 */
package unnamed;

import android.view.View;

import com.huawei.hms.audioeditor.ui.editor.panel.fragments.AudioCopyPanelFragment;

public final class AudioCopyPanelClickListener implements View.OnClickListener {
    public final int kind;
    public final AudioCopyPanelFragment fragment;

    public AudioCopyPanelClickListener(AudioCopyPanelFragment audioCopyPanelFragment, int kind) {
        this.kind = kind;
        this.fragment = audioCopyPanelFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Kinds 0 and 1 reach the two confirm handlers and kind 2 the cancel button. Any other
        // value, such as 3, reaches the cancel-icon handler.
        switch (this.kind) {
            case 0:
                AudioCopyPanelFragment.callSureClickedFirst(this.fragment, view);
                return;
            case 1:
                AudioCopyPanelFragment.callSureClickedSecond(this.fragment, view);
                return;
            case 2:
                AudioCopyPanelFragment.callCancelClicked(this.fragment, view);
                return;
            default:
                AudioCopyPanelFragment.callCancelIconClicked(this.fragment, view);
                return;
        }
    }
}
