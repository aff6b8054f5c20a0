/*
 * Observer that hands each emitted value, together with the captured fragment, to a static
 * fragment method. Variant 0 casts the value to Boolean and calls p, variant 1 casts to Boolean
 * and calls i, and any other variant casts to String and calls m.
 */
package unnamed;

import androidx.lifecycle.Observer;

import com.huawei.hms.audioeditor.ui.editor.panel.fragments.AudioSpaceRenderPanelFragment;

public final class SpaceRenderObserver implements Observer {
    public final int variant;
    public final AudioSpaceRenderPanelFragment fragment;

    public SpaceRenderObserver(AudioSpaceRenderPanelFragment audioSpaceRenderPanelFragment, int variant) {
        this.variant = variant;
        this.fragment = audioSpaceRenderPanelFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        int variant = this.variant;
        AudioSpaceRenderPanelFragment audioSpaceRenderPanelFragment = this.fragment;
        switch (variant) {
            case 0:
                // A value of the wrong type throws ClassCastException at these casts; null passes
                // and is forwarded.
                AudioSpaceRenderPanelFragment.p(audioSpaceRenderPanelFragment, (Boolean) obj);
                return;
            case 1:
                AudioSpaceRenderPanelFragment.i(audioSpaceRenderPanelFragment, (Boolean) obj);
                return;
            default:
                AudioSpaceRenderPanelFragment.m(audioSpaceRenderPanelFragment, (String) obj);
                return;
        }
    }
}
