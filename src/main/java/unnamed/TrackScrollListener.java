/*
 * One listener object serving three track-view callback interfaces for EditPreviewFragment; each
 * callback passes the fragment and its arguments to a static fragment method.
 */
package unnamed;

import com.huawei.hms.audioeditor.ui.editor.trackview.fragment.EditPreviewFragment;
import com.huawei.hms.audioeditor.ui.editor.trackview.view.MainHorizontalScrollView;

public final class TrackScrollListener implements com.huawei.hms.audioeditor.ui.editor.trackview.view.d,
        MainHorizontalScrollView.c, MainHorizontalScrollView.b {
    public final int type;
    public final EditPreviewFragment fragment;

    public TrackScrollListener(EditPreviewFragment fragment, int type) {
        this.type = type;
        this.fragment = fragment;
    }

    /**
     * The no-argument callback always calls S0, whatever the type.
     */
    @Override
    public final void a() {
        EditPreviewFragment.S0(fragment);
    }

    @Override
    public final void a(int x, int y) {
        // Only this two-int callback depends on type: 0 goes to m0 and any other value goes to z0.
        switch (type) {
            case 0 -> EditPreviewFragment.m0(fragment, x, y);
            default -> EditPreviewFragment.z0(fragment, x, y);
        }
    }

    @Override
    public final void a(int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        EditPreviewFragment.p0(fragment, scrollX, scrollY, oldScrollX, oldScrollY);
    }
}
