// Written for this project from its callers (not the vendor's code).
package com.huawei.hms.audioeditor.ui.editor.clip;

import androidx.lifecycle.Observer;

import com.huawei.hms.audioeditor.ui.trackview.EditorViewModel;

/** Connects the play-control bar to the editor's playhead and play state. */
public class PlaybackController {
    private final AudioClipsActivity activity;
    private final DefaultPlayControlView controlView;
    private final EditorViewModel viewModel;
    /**
     * Kept as fields so release() can remove exactly these two observer instances.
     */
    private final Observer<Long> timeObserver;
    private final Observer<Boolean> playingObserver;
    /**
     * Set by pause() and consumed once by resume().
     */
    private boolean wasPlaying;

    public PlaybackController(AudioClipsActivity activity, DefaultPlayControlView controlView) {
        this.activity = activity;
        this.controlView = controlView;
        this.viewModel = activity.getEditorViewModel();
        controlView.setController(viewModel);
        controlView.setListener(new ClipPlayControlListener(new ClipEditPanel(viewModel)));
        // Clicks are enabled only for a project that is not empty. This is evaluated once, at
        // construction.
        controlView.setClickEnabled(!viewModel.isEmpty());
        // A null time is shown as 0, and a null play state is shown as paused.
        timeObserver = t -> controlView.setCurrentTime(t == null ? 0 : t);
        playingObserver = p -> controlView.setPlaying(Boolean.TRUE.equals(p));
        // Observing with the activity as owner detaches these on destroy. release() removes them
        // earlier.
        viewModel.getCurrentTimeData().observe(activity, timeObserver);
        viewModel.getPlayingData().observe(activity, playingObserver);
    }

    /** Leaving the screen pauses; coming back resumes what was playing. */
    public void pause() {
        // The state is recorded before pausing. Otherwise resume could not tell whether playback
        // was running when the screen was left.
        wasPlaying = viewModel.isPlaying();
        viewModel.pause();
    }

    public void resume() {
        if (wasPlaying) {
            // Cleared before play, so a second resume without a pause in between does nothing.
            wasPlaying = false;
            viewModel.play();
        }
    }

    public void release() {
        viewModel.pause();
        viewModel.getCurrentTimeData().removeObserver(timeObserver);
        // After release the bar no longer follows the playhead or the play state.
        viewModel.getPlayingData().removeObserver(playingObserver);
    }
}
