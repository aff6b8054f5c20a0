/*
 * Bridges two single-method callbacks into AudioTextToSpeechPanelFragment, carrying the language
 * list captured at construction. The one-argument a(View) overload goes to callInitStyleView. The
 * two-argument a(View, int) overload goes to callOnLanguageSelected along with the selected
 * position, and the fragment and the same list are passed each time.
 */
package unnamed;

import android.view.View;

import com.huawei.hms.audioeditor.ui.editor.panel.fragments.AudioTextToSpeechPanelFragment;
import com.huawei.hms.audioeditor.ui.editor.trackview.adapter.LanguageAdapter;

import java.util.List;

public final class AudioTtsLanguageListener implements com.huawei.hms.audioeditor.ui.common.widget.dialog.a_2.a_3, LanguageAdapter.a_2 {
    public final AudioTextToSpeechPanelFragment fragment;
    public final List languages;

    public AudioTtsLanguageListener(AudioTextToSpeechPanelFragment audioTextToSpeechPanelFragment, List list) {
        this.fragment = audioTextToSpeechPanelFragment;
        this.languages = list;
    }

    @Override
    public final void a(View view) {
        AudioTextToSpeechPanelFragment.callInitStyleView(this.fragment, this.languages, view);
    }

    @Override
    public final void a(View view, int position) {
        AudioTextToSpeechPanelFragment.callOnLanguageSelected(this.fragment, this.languages, view, position);
    }
}
