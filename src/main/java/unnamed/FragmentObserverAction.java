// Written for this project from its callers (not the vendor's code).
package unnamed;

import androidx.lifecycle.Observer;

import com.huawei.hms.audioeditor.sdk.materials.bean.MaterialsCutContent;
import com.huawei.hms.audioeditor.ui.editor.panel.fragments.SoundEffectPanelFragment;

import java.util.List;

/**
 * Observers of the sound effect panel: the column list (builds the tabs in the given colours and
 * size), and with the short constructor, kind 0 errors and kind 1 the material picked.
 */
public final class FragmentObserverAction implements Observer<Object> {
    private final SoundEffectPanelFragment fragment;
    private final int normalColor;
    private final int selectedColor;
    private final int textSize;
    private final int kind;

    public FragmentObserverAction(SoundEffectPanelFragment fragment, int normalColor, int selectedColor, int textSize, int kind) {
        this.fragment = fragment;
        this.normalColor = normalColor;
        this.selectedColor = selectedColor;
        this.textSize = textSize;
        this.kind = kind;
    }

    public FragmentObserverAction(SoundEffectPanelFragment fragment, int kind) {
        // Kind 0 maps to -1, which shows errors; any other value maps to -2, which opens a
        // material. The colours and size are unused in these modes.
        this(fragment, 0, 0, 0, kind == 0 ? -1 : -2);
    }

    @Override
    public void onChanged(Object value) {
        // Any kind other than -1 or -2 builds the tabs. new FragmentObserverAction(f, 1) therefore
        // opens materials, while the long constructor passes its kind unchanged.
        if (kind == -1) {
            // The value must be a String; anything else throws ClassCastException.
            SoundEffectPanelFragment.callShowError(fragment, (String) value);
        } else if (kind == -2) {
            // A null material, for example after the LiveData is cleared, is ignored.
            if (value != null) {
                SoundEffectPanelFragment.callNavigateToMaterial(fragment, (MaterialsCutContent) value);
            }
        } else {
            // The value is cast to a raw List of columns; a value of another type throws
            // ClassCastException.
            SoundEffectPanelFragment.callPopulateTabs(fragment, normalColor, selectedColor, textSize, (List) value);
        }
    }
}
