// Posted by ChipsView.setVisibility: places the chips again once the visibility change is applied.
package unnamed;

import com.cyvara.audiorecorder.voicerecorder.app.view.ChipsView;

public final class VisibilityUpdater implements Runnable {
    /**
     * Held until the posted task runs.
     */
    public final ChipsView view;
    public final int kind;

    public VisibilityUpdater(ChipsView view, int kind) {
        this.view = view;
        this.kind = kind;
    }

    @Override
    public void run() {
        // Runs whatever kind holds, so placement uses the view's state at run time, not at posting
        // time.
        view.relayout();
    }
}
