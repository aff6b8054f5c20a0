/*
 * Runnable that triggers one of two static refresh operations on the separation panel fragment it
 * holds.
 */
package unnamed;

import com.huawei.hms.audioeditor.ui.editor.panel.fragments.BaseSeparationPanelFragment;

public final class SeparationPanelRunnable implements Runnable {
    public final int kind;
    public final BaseSeparationPanelFragment fragment;

    public SeparationPanelRunnable(BaseSeparationPanelFragment baseSeparationPanelFragment, int kind) {
        this.kind = kind;
        this.fragment = baseSeparationPanelFragment;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        BaseSeparationPanelFragment fragment = this.fragment;
        // Kind 0 calls refresh and any other value calls refreshPanel; the fragment is the
        // instance given at construction, even if a newer one exists.
        switch (kind) {
            case 0:
                BaseSeparationPanelFragment.refresh(fragment);
                return;
            default:
                BaseSeparationPanelFragment.refreshPanel(fragment);
                return;
        }
    }
}
