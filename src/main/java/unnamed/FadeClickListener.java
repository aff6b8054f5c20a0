/*
 * Lets one listener class serve both buttons of the fade-in/fade-out panel: the kind given at
 * construction decides which panel method runs, and the clicked view is passed along with the
 * fragment.
 */
package unnamed;

import android.view.View;

import com.huawei.hms.audioeditor.ui.editor.panel.fragments.AudioFadeInOutPanelFragment;

// Relays taps on the two fade controls to the matching panel handler.
public final class FadeClickListener implements View.OnClickListener {
    public final AudioFadeInOutPanelFragment fragment;
    public final int kind;

    public FadeClickListener(AudioFadeInOutPanelFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        switch (kind) {
            case 0:
                AudioFadeInOutPanelFragment.callSureClicked(fragment, v);
                break;
            // Any kind other than 0 is treated as the cancel button.
            default:
                AudioFadeInOutPanelFragment.callCancelClicked(fragment, v);
        }
    }
}
