/*
 * Routes a view click to one of two static methods on SoundEffectPanelFragment, passing the stored
 * fragment and the clicked view.
 */
package unnamed;

import android.view.View;

import com.huawei.hms.audioeditor.ui.editor.panel.fragments.SoundEffectPanelFragment;

public final class SoundEffectClickListener implements View.OnClickListener {

    public final SoundEffectPanelFragment fragment;
    public final int kind;

    public SoundEffectClickListener(final SoundEffectPanelFragment soundEffectPanelFragment, final int value) {
        this.kind = value;
        this.fragment = soundEffectPanelFragment;
    }

    @Override
    public void onClick(View view) {
        // Kind 0 calls callShowLoadingState; every other value calls callNavigateToEditMenu.
        switch (kind) {
            case 0:
                SoundEffectPanelFragment.callShowLoadingState(fragment, view);
                break;
            default:
                SoundEffectPanelFragment.callNavigateToEditMenu(fragment, view);
                break;
        }
    }
}
