/*
 * Bridges a tab widget's selection callback to audio editor panel fragments. The stored mode picks
 * the handler, and the position is forwarded together with both tab objects cast to TabItem. Modes
 * 0 and 1 both need an AudioMaterialPanelFragment and call its p or i method respectively. Any
 * other mode needs a SoundEffectPanelFragment.
 */
package unnamed;

import com.huawei.hms.audioeditor.ui.common.BaseFragment;
import com.huawei.hms.audioeditor.ui.editor.panel.fragments.AudioMaterialPanelFragment;
import com.huawei.hms.audioeditor.ui.editor.panel.fragments.SoundEffectPanelFragment;

public final class TabSelectionListener implements com.huawei.hms.audioeditor.ui.common.widget.tab.b.a_2 {
    public final int mode;
    public final BaseFragment fragment;

    /**
     * The fragment's class must match the mode, since a(...) casts it; a mismatch throws
     * ClassCastException only when a tab event arrives.
     */
    public TabSelectionListener(BaseFragment baseFragment, int mode) {
        this.mode = mode;
        this.fragment = baseFragment;
    }

    @Override // com.huawei.hms.audioeditor.ui.common.widget.tab.b.a_2
    public final void a(int position, Object fromTab, Object toTab) {
        int mode = this.mode;
        BaseFragment baseFragment = this.fragment;
        switch (mode) {
            case 0:
                AudioMaterialPanelFragment.p((AudioMaterialPanelFragment) baseFragment, position,
                        (com.huawei.hms.audioeditor.ui.common.widget.tab.TabItem) fromTab,
                        (com.huawei.hms.audioeditor.ui.common.widget.tab.TabItem) toTab);
                return;
            case 1:
                AudioMaterialPanelFragment.i((AudioMaterialPanelFragment) baseFragment, position,
                        (com.huawei.hms.audioeditor.ui.common.widget.tab.TabItem) fromTab,
                        (com.huawei.hms.audioeditor.ui.common.widget.tab.TabItem) toTab);
                return;
            // Mode 2 and any unknown mode reach the sound effect panel's callSwitchTabPage with
            // the same three arguments.
            default:
                SoundEffectPanelFragment.callSwitchTabPage((SoundEffectPanelFragment) baseFragment, position,
                        (com.huawei.hms.audioeditor.ui.common.widget.tab.TabItem) fromTab,
                        (com.huawei.hms.audioeditor.ui.common.widget.tab.TabItem) toTab);
                return;
        }
    }
}
