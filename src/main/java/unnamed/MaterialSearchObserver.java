/*
 * Observer that forwards each changed value, together with the fragment, to one of nine static
 * methods of AudioMaterialSearchPanelFragment, picking the method and the cast type by kind. An
 * instance works only with a source whose value type matches its kind. A mismatched value throws
 * ClassCastException, while null passes every cast unchanged.
 */
package unnamed;

import androidx.lifecycle.Observer;

import com.huawei.hms.audioeditor.sdk.materials.bean.MaterialsCutContent;
import com.huawei.hms.audioeditor.ui.editor.panel.fragments.AudioMaterialSearchPanelFragment;

import java.util.List;

final public class MaterialSearchObserver implements Observer {

    public final int kind;
    /**
     * Passed as the first argument to every forwarded call.
     */
    public final AudioMaterialSearchPanelFragment fragment;



    public MaterialSearchObserver(AudioMaterialSearchPanelFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object obj) {
        int kind = this.kind;
        AudioMaterialSearchPanelFragment fragment = this.fragment;


        // Kind 0 takes a List, kinds 1, 3 and 7 a Boolean, 2 a String, 4 to 6 a CutContentInfo,
        // and any other value a MaterialsCutContent.
        switch(kind) {
            case 0:
                AudioMaterialSearchPanelFragment.s0(fragment, (List) obj);
                return;
            case 1:
                AudioMaterialSearchPanelFragment.m(fragment, (Boolean) obj);
                return;
            case 2:
                AudioMaterialSearchPanelFragment.n(fragment, (String) obj);
                return;
            case 3:
                AudioMaterialSearchPanelFragment.j(fragment, (Boolean) obj);
                return;
            case 4:
                AudioMaterialSearchPanelFragment.i(fragment, (com.huawei.hms.audioeditor.ui.common.bean.CutContentInfo) obj);
                return;
            case 5:
                AudioMaterialSearchPanelFragment.o(fragment, (com.huawei.hms.audioeditor.ui.common.bean.CutContentInfo) obj);
                return;
            case 6:
                AudioMaterialSearchPanelFragment.y0(fragment, (com.huawei.hms.audioeditor.ui.common.bean.CutContentInfo) obj);
                return;
            case 7:
                AudioMaterialSearchPanelFragment.m0(fragment, (Boolean) obj);
                return;
            default:
                AudioMaterialSearchPanelFragment.p(fragment, (MaterialsCutContent) obj);
        }
    }
}
