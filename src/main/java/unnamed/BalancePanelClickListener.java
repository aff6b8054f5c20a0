/*
 * Dispatches clicks to one of three static methods of AudioBalancePanelFragment and passes each
 * the stored fragment and the clicked view; the action code fixed at construction picks the
 * method.
 */
package unnamed;

import android.view.View;

import com.huawei.hms.audioeditor.ui.editor.panel.fragments.AudioBalancePanelFragment;

public final class BalancePanelClickListener implements View.OnClickListener {

    public final int action;

    public final AudioBalancePanelFragment fragment;

    public BalancePanelClickListener(AudioBalancePanelFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.action;
        AudioBalancePanelFragment fragment = this.fragment;
        switch (i) {
            case 0:
                AudioBalancePanelFragment.y0(fragment, view);
                return;
            case 1:
                AudioBalancePanelFragment.z0(fragment, view);
                return;
            // Any code besides 0 and 1 calls m0.
            default:
                AudioBalancePanelFragment.m0(fragment, view);
                return;
        }
    }
}
