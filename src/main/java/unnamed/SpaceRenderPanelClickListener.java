/*
 * Routes clicks to one of two static methods of AudioSpaceRenderPanelFragment, n for code 0 and j
 * for any other code, each receiving the stored fragment and the clicked view.
 */
package unnamed;

import android.view.View;

import com.huawei.hms.audioeditor.ui.editor.panel.fragments.AudioSpaceRenderPanelFragment;

public final class SpaceRenderPanelClickListener implements View.OnClickListener {

    /**
     * Fixed at construction, so each instance always takes the same route.
     */
    public final int action;

    public final AudioSpaceRenderPanelFragment fragment;

    public SpaceRenderPanelClickListener(AudioSpaceRenderPanelFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.action;
        AudioSpaceRenderPanelFragment fragment = this.fragment;
        switch (i) {
            case 0:
                AudioSpaceRenderPanelFragment.n(fragment, view);
                return;
            default:
                AudioSpaceRenderPanelFragment.j(fragment, view);
                return;
        }
    }
}
