/*
 * Relays each change of the system touch-exploration state to the static EditPreviewFragment.j,
 * passing only the new enabled value.
 */
package unnamed;

import android.view.accessibility.AccessibilityManager;

import com.huawei.hms.audioeditor.ui.editor.trackview.fragment.EditPreviewFragment;

public final class TouchExplorationListener implements AccessibilityManager.TouchExplorationStateChangeListener {
    @Override
    public final void onTouchExplorationStateChanged(boolean enabled) {
        EditPreviewFragment.j(enabled);
    }
}
