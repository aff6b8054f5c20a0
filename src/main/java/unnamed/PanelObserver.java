/*
 * LiveData observer that, when a list arrives, calls one of two static fragment methods on the
 * fragment it holds. It passes along the start, end and mode values fixed at construction.
 */
package unnamed;

import androidx.lifecycle.Observer;

import com.huawei.hms.audioeditor.ui.common.BaseFragment;
import com.huawei.hms.audioeditor.ui.editor.panel.fragments.AudioMaterialPanelFragment;
import com.huawei.hms.audioeditor.ui.editor.panel.fragments.SoundEffectPanelFragment;

import java.util.List;

public final class PanelObserver implements Observer {
    public final int kind;
    public final BaseFragment fragment;
    /**
     * start, end and mode are stored as given and passed unchanged on every change; no range check
     * is done here.
     */
    public final int start;
    public final int end;
    public final int mode;

    /**
     * Kind comes last, after the three int settings, so callers must keep this argument order.
     */
    public PanelObserver(BaseFragment baseFragment, int start, int end, int mode, int kind) {
        this.kind = kind;
        this.fragment = baseFragment;
        this.start = start;
        this.end = end;
        this.mode = mode;
    }

    @Override
    public final void onChanged(Object obj) {
        int kind = this.kind;
        int end = this.end;
        int start = this.start;
        int mode = this.mode;
        BaseFragment fragment = this.fragment;
        // Kind 0 requires an AudioMaterialPanelFragment and any other kind a
        // SoundEffectPanelFragment. A mismatched fragment, or a value that is not a List, throws
        // ClassCastException on the first change.
        switch (kind) {
            case 0:
                AudioMaterialPanelFragment.n((AudioMaterialPanelFragment) fragment, start, end, mode, (List) obj);
                return;
            default:
                SoundEffectPanelFragment.callPopulateTabs((SoundEffectPanelFragment) fragment, start, end, mode, (List) obj);
                return;
        }
    }
}
