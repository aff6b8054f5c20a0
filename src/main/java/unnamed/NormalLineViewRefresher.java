/*
 * Defers a refresh of a NormalLineView: mode 2 asks for a new layout pass, while modes 0, 1 and
 * any other value only invalidate the view so it redraws.
 */
package unnamed;

import com.huawei.hms.audioeditor.ui.editor.trackview.view.NormalLineView;

public final class NormalLineViewRefresher implements Runnable {
    public final int mode;
    public final NormalLineView view;

    public NormalLineViewRefresher(NormalLineView normalLineView, int mode) {
        this.mode = mode;
        this.view = normalLineView;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int mode = this.mode;
        NormalLineView normalLineView = this.view;
        switch (mode) {
            case 0:
                normalLineView.invalidate();
                return;
            case 1:
                normalLineView.invalidate();
                return;
            // requestLayout re-measures and re-positions the view, while invalidate only schedules
            // a draw at the current size.
            case 2:
                normalLineView.requestLayout();
                return;
            default:
                normalLineView.invalidate();
                return;
        }
    }
}
