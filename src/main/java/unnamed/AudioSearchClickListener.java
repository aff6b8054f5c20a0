/*
 * Click listener for an audio material search panel fragment. It routes each click to one of three
 * static fragment methods, picked by the kind given at construction, and passes along the fragment
 * and the clicked view.
 */
package unnamed;

import android.view.View;

import com.huawei.hms.audioeditor.ui.editor.panel.fragments.AudioMaterialSearchPanelFragment;

public final class AudioSearchClickListener implements View.OnClickListener {
    public final AudioMaterialSearchPanelFragment fragment;
    public final int kind;

    public AudioSearchClickListener(AudioMaterialSearchPanelFragment audioMaterialSearchPanelFragment, int i) {
        this.kind = i;
        this.fragment = audioMaterialSearchPanelFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.kind;
        AudioMaterialSearchPanelFragment audioMaterialSearchPanelFragment = this.fragment;
        // Kinds 0 and 1 pick fixed handlers; any other value, not just 2, goes to the third.
        switch (i) {
            case 0:
                AudioMaterialSearchPanelFragment.p0(audioMaterialSearchPanelFragment, view);
                return;
            case 1:
                AudioMaterialSearchPanelFragment.g0(audioMaterialSearchPanelFragment, view);
                return;
            default:
                AudioMaterialSearchPanelFragment.n0(audioMaterialSearchPanelFragment, view);
                return;
        }
    }
}
