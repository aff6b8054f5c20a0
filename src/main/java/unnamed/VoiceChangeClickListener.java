/*
 * Click listener for the voice-change panel that forwards the fragment and the clicked view to one
 * of three static fragment methods. Kind 0 calls i, kind 1 calls g0, and any other kind calls j.
 */
package unnamed;

import android.view.View;

import com.huawei.hms.audioeditor.ui.editor.panel.fragments.AudioVoiceChangeFragment;

public final class VoiceChangeClickListener implements View.OnClickListener {
    public final int kind;
    public final AudioVoiceChangeFragment fragment;

    public VoiceChangeClickListener(AudioVoiceChangeFragment audioVoiceChangeFragment, int kind) {
        this.kind = kind;
        this.fragment = audioVoiceChangeFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                AudioVoiceChangeFragment.i(this.fragment, view);
                return;
            case 1:
                AudioVoiceChangeFragment.g0(this.fragment, view);
                return;
            default:
                AudioVoiceChangeFragment.j(this.fragment, view);
                return;
        }
    }
}
