/*
 * Runnable posted for a BaseTrackView. Type 3 calls the static BaseTrackView.a, while every other
 * type, including 0 to 2, just invalidates the view to request a redraw.
 */
package unnamed;

import com.huawei.hms.audioeditor.ui.editor.trackview.view.BaseTrackView;

public final class TrackViewRunnable implements Runnable {
    public final int type;
    public final BaseTrackView view;

    public TrackViewRunnable(BaseTrackView baseTrackView, int type) {
        this.type = type;
        this.view = baseTrackView;
    }

    @Override
    public final void run() {
        // Cases 0, 1 and 2 do the same as the default branch; only 3 differs.
        switch (this.type) {
            case 0:
                this.view.invalidate();
                break;
            case 1:
                this.view.invalidate();
                break;
            case 2:
                this.view.invalidate();
                break;
            case 3:
                BaseTrackView.a(this.view);
                break;
            default:
                this.view.invalidate();
                break;
        }
    }
}
