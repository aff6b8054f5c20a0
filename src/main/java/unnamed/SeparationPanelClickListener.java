/*
 * Click listener that forwards the clicked view and its fragment to
 * BaseSeparationPanelFragment.handleBackClick for kind 0 and to handleButtonClick for every other
 * kind.
 */
package unnamed;

import android.view.View;

import com.huawei.hms.audioeditor.ui.editor.panel.fragments.BaseSeparationPanelFragment;

final public class SeparationPanelClickListener implements View.OnClickListener {

    public final int kind;
    public final BaseSeparationPanelFragment fragment;


    /**
     * Kind is fixed per instance, so pass 0 only for the listener that should reach
     * handleBackClick.
     */
    public SeparationPanelClickListener(BaseSeparationPanelFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }


    @Override
    public final void onClick(View view) {
        int kind = this.kind;
        BaseSeparationPanelFragment fragment = this.fragment;

        switch (kind) {
            case 0:
                BaseSeparationPanelFragment.handleBackClick(fragment, view);
                return;
            default:
                BaseSeparationPanelFragment.handleButtonClick(fragment, view);
        }
    }

}
