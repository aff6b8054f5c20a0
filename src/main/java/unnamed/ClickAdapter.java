/*
 * Click listener that forwards the click and its view to one of seven static handlers on
 * AudioTextToSpeechPanelFragment. The selector given at construction picks the handler, so one
 * class can serve several views of the same panel.
 */
package unnamed;

import android.view.View;

import com.huawei.hms.audioeditor.ui.editor.panel.fragments.AudioTextToSpeechPanelFragment;

public final class ClickAdapter implements View.OnClickListener {
    public final int selector;
    public final AudioTextToSpeechPanelFragment fragment;

    public ClickAdapter(AudioTextToSpeechPanelFragment audioTextToSpeechPanelFragment, int i) {
        this.selector = i;
        this.fragment = audioTextToSpeechPanelFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Selectors 0–5 map in order to type-dialog cancel, cancel, confirm, clear text, audition
        // and speaker loading. Any other value, 6 or otherwise, closes through callOnCloseClick.
        // The fragment is the one held since construction.
        switch (this.selector) {
            case 0:
                AudioTextToSpeechPanelFragment.callOnTypeDialogCancel(this.fragment, view);
                return;
            case 1:
                AudioTextToSpeechPanelFragment.callOnCancelClick(this.fragment, view);
                return;
            case 2:
                AudioTextToSpeechPanelFragment.callOnConfirmClick(this.fragment, view);
                return;
            case 3:
                AudioTextToSpeechPanelFragment.callOnClearTextClick(this.fragment, view);
                return;
            case 4:
                AudioTextToSpeechPanelFragment.callOnAuditionClick(this.fragment, view);
                return;
            case 5:
                AudioTextToSpeechPanelFragment.callLoadSpeakers(this.fragment, view);
                return;
            default:
                AudioTextToSpeechPanelFragment.callOnCloseClick(this.fragment, view);
                return;
        }
    }
}
