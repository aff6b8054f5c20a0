/*
 * Defers a call that passes three float coordinates to AudioSpaceRenderPanelFragment: code 0 goes
 * to g0 and any other code goes to m0, both with the stored fragment and the x, y and z captured
 * at construction.
 */
package unnamed;

import com.huawei.hms.audioeditor.ui.editor.panel.fragments.AudioSpaceRenderPanelFragment;

public final class SpaceRenderRunnable implements Runnable {

    public final int action;

    public final AudioSpaceRenderPanelFragment fragment;

    public final float x;

    public final float y;

    public final float z;

    /**
     * The floats are copied into final fields, so later changes made by the caller do not reach
     * the deferred call.
     */
    public SpaceRenderRunnable(AudioSpaceRenderPanelFragment fragment, float x, float y, float z, int action) {
        this.action = action;
        this.fragment = fragment;
        this.x = x;
        this.y = y;
        this.z = z;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i = this.action;
        float z = this.z;
        float y = this.y;
        float x = this.x;
        AudioSpaceRenderPanelFragment fragment = this.fragment;
        switch (i) {
            case 0:
                AudioSpaceRenderPanelFragment.g0(fragment, x, y, z);
                return;
            default:
                AudioSpaceRenderPanelFragment.m0(fragment, x, y, z);
                return;
        }
    }
}
