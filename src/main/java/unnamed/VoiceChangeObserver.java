/*
 * LiveData observer that passes each changed value to one of four handlers on the voice change
 * fragment, casting it to the type that handler takes.
 */
package unnamed;

import androidx.lifecycle.Observer;

import com.huawei.hms.audioeditor.ui.editor.panel.fragments.AudioVoiceChangeFragment;

import java.util.List;

public final class VoiceChangeObserver implements Observer {
    public final int kind;
    public final AudioVoiceChangeFragment fragment;

    public VoiceChangeObserver(AudioVoiceChangeFragment audioVoiceChangeFragment, int kind) {
        this.kind = kind;
        this.fragment = audioVoiceChangeFragment;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        // Kinds 0 to 2 expect a Boolean, a String and a List. Any other kind expects a
        // VoiceTypeBean, so pairing a kind with the wrong LiveData throws ClassCastException on
        // the first non-null change.
        switch (this.kind) {
            case 0:
                AudioVoiceChangeFragment.p(this.fragment, (Boolean) obj);
                return;
            case 1:
                AudioVoiceChangeFragment.m(this.fragment, (String) obj);
                return;
            case 2:
                AudioVoiceChangeFragment.o(this.fragment, (List) obj);
                return;
            default:
                AudioVoiceChangeFragment.n(this.fragment, (com.huawei.hms.audioeditor.ui.bean.VoiceTypeBean) obj);
                return;
        }
    }
}
