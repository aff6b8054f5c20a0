/*
 * Click listener for the playback control view that routes a click to its undo/redo, play, replay,
 * add-time or reduce-time handler.
 */
package unnamed;

import android.view.View;

import com.huawei.hms.audioeditor.ui.editor.clip.DefaultPlayControlView;

public final class PlayControlClickListener implements View.OnClickListener {
    public final int kind;
    public final DefaultPlayControlView controlView;

    public PlayControlClickListener(DefaultPlayControlView defaultPlayControlView, int kind) {
        this.kind = kind;
        this.controlView = defaultPlayControlView;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Kinds 0 to 3 pick undo/redo, play, replay and add time. Every other value, not only 4,
        // is treated as reduce time, so a stray kind shortens the time instead of failing.
        switch (this.kind) {
            case 0:
                DefaultPlayControlView.dispatchUndoRedoClick(this.controlView, view);
                return;
            case 1:
                DefaultPlayControlView.dispatchPlayClick(this.controlView, view);
                return;
            case 2:
                DefaultPlayControlView.dispatchReplayClick(this.controlView, view);
                return;
            case 3:
                DefaultPlayControlView.dispatchAddTimeClick(this.controlView, view);
                return;
            default:
                DefaultPlayControlView.dispatchReduceTimeClick(this.controlView, view);
                return;
        }
    }
}
