/*
 * Routes a view click to one of three static handlers on AudioMaterialPanelFragment, chosen by the
 * kind value fixed at construction, passing along the stored fragment and the clicked view.
 */
package unnamed;

import android.view.View;

import com.huawei.hms.audioeditor.ui.editor.panel.fragments.AudioMaterialPanelFragment;

public final class AudioMaterialClickListener implements View.OnClickListener {

    public final AudioMaterialPanelFragment fragment;
    public final int kind;

    public AudioMaterialClickListener(final AudioMaterialPanelFragment audioMaterialPanelFragment, final int value) {
        this.kind = value;
        this.fragment = audioMaterialPanelFragment;
    }

    @Override
    public void onClick(View view) {
        // Kind 0 selects n0 and kind 1 selects m; every other value, negatives included, selects
        // m0.
        switch (kind) {
            case 0:
                AudioMaterialPanelFragment.n0(fragment, view);
                break;
            case 1:
                AudioMaterialPanelFragment.m(fragment, view);
                break;
            default:
                AudioMaterialPanelFragment.m0(fragment, view);
                break;
        }
    }
}
