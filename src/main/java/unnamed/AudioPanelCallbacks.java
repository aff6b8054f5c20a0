/*
 * Serves as a listener for two widget callback interfaces at once, and routes each event to a
 * static helper on the fragment passed in. The seek-bar callback uses the action code to pick one
 * of ten AudioBalancePanelFragment helpers and hands it the integer value. The list-item callback
 * ignores the code and forwards the view and position to AudioTextToSpeechPanelFragment. The
 * stored fragment's type must match the callback that will fire, because each callback casts the
 * field without a check.
 */
package unnamed;

import android.view.View;

import com.huawei.hms.audioeditor.ui.common.BaseFragment;
import com.huawei.hms.audioeditor.ui.common.widget.seekbar.AudioVerticalSeekBar;
import com.huawei.hms.audioeditor.ui.editor.panel.fragments.AudioBalancePanelFragment;
import com.huawei.hms.audioeditor.ui.editor.panel.fragments.AudioTextToSpeechPanelFragment;
import com.huawei.hms.audioeditor.ui.editor.trackview.adapter.AiTypeNameRecycleViewAdapter;

public final class AudioPanelCallbacks implements AudioVerticalSeekBar.a_2, AiTypeNameRecycleViewAdapter.a_2 {

    /**
     * Only the seek-bar callback reads this; codes 0 to 8 name specific helpers, and every other
     * value falls to the last one.
     */
    public final int action;

    public final BaseFragment fragment;

    public AudioPanelCallbacks(BaseFragment baseFragment, int action) {
        this.action = action;
        this.fragment = baseFragment;
    }

    @Override // com.huawei.hms.audioeditor.ui.common.widget.seekbar.AudioVerticalSeekBar.a_2
    public final void a(int i) {
        int action = this.action;
        // The cast runs before the switch, so a fragment of another type fails here whatever the
        // code is.
        AudioBalancePanelFragment audioBalancePanelFragment = (AudioBalancePanelFragment) this.fragment;
        switch (action) {
            case 0:
                AudioBalancePanelFragment.callSetFrequencyValue(audioBalancePanelFragment, i);
                return;
            case 1:
                AudioBalancePanelFragment.callSetPresetState(audioBalancePanelFragment, i);
                return;
            case 2:
                AudioBalancePanelFragment.callSetPresetTwo(audioBalancePanelFragment, i);
                return;
            case 3:
                AudioBalancePanelFragment.callSetPresetThree(audioBalancePanelFragment, i);
                return;
            case 4:
                AudioBalancePanelFragment.callSetPresetFour(audioBalancePanelFragment, i);
                return;
            case 5:
                AudioBalancePanelFragment.callSetPresetFive(audioBalancePanelFragment, i);
                return;
            case 6:
                AudioBalancePanelFragment.callSetPresetSix(audioBalancePanelFragment, i);
                return;
            case 7:
                AudioBalancePanelFragment.callSetPresetIndex(audioBalancePanelFragment, i);
                return;
            case 8:
                AudioBalancePanelFragment.callSetCustomPresetIndex(audioBalancePanelFragment, i);
                return;
            // Codes 9 and above, and negative codes, end here.
            default:
                AudioBalancePanelFragment.callApplyPresetFromListener(audioBalancePanelFragment, i);
                return;
        }
    }

    @Override // com.huawei.hms.audioeditor.ui.editor.trackview.adapter.AiTypeNameRecycleViewAdapter.a_2
    public final void a(View view, int i) {
        AudioTextToSpeechPanelFragment.callOnAiTypeSelected((AudioTextToSpeechPanelFragment) this.fragment, view, i);
    }
}
