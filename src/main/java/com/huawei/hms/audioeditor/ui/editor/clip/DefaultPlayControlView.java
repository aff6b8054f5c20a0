/*
 * Playback control bar for the clip editor, with play, replay, time-step, undo and redo buttons
 * plus a time label with spoken minutes and seconds. Each click handler first sets the shared view
 * model's play state to 1, then acts through the listener, which it casts to
 * ClipPlayControlListener so it can drive that listener's panel. The enabled flag gates play,
 * replay and time-step clicks, but not undo or redo. setController must run before any click,
 * since stopPlayback uses the view model. The public static dispatch methods are the only way
 * other classes reach the private handlers.
 */
package com.huawei.hms.audioeditor.ui.editor.clip;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.MutableLiveData;

import com.huawei.hms.audioeditor.sdk.asset.HAEAudioAsset;
import com.huawei.hms.audioeditor.sdk.history.HistoryManager;
import com.huawei.hms.audioeditor.ui.R;
import com.huawei.hms.audioeditor.ui.common.listener.OnClickRepeatedListener;
import com.huawei.hms.audioeditor.ui.common.utils.DateTimeUtil;
import com.huawei.hms.audioeditor.ui.trackview.EditorViewModel;
import com.huawei.hms.audioeditor.ui.trackview.LayoutDirectionUtil;

import unnamed.PlayControlClickListener;

public class DefaultPlayControlView extends RelativeLayout {

    /**
     * Set by setController and used by every click handler through stopPlayback.
     */
    protected EditorViewModel sharedViewModel;

    /**
     * Updated with postValue, so it can be set from any thread.
     */
    private final MutableLiveData<Boolean> playingLiveData = new MutableLiveData<>();

    private boolean playing = false;

    private boolean replaying = false;

    /**
     * Starts false, so the gated buttons ignore clicks until setPlayable or setClickEnabled turns
     * them on.
     */
    private boolean enabled = false;

    private ImageView playButton;

    private ImageView replayButton;

    private ImageView addTimeButton;

    private ImageView reduceTimeButton;

    private ImageView undoLeftButton;

    private ImageView redoButton;

    public View.OnClickListener playClickListener;

    private TextView  timeText;

    public Handler progressHandler;

    public Runnable progressRunnable;

    public Handler playHandler;

    public Runnable playRunnable;

    /**
     * Stored as the empty marker interface, but cast to ClipPlayControlListener by every handler
     * that uses it.
     */
    private PlayControlListener listener;

    /**
     * A single instance, built with code 0 and a 2000 ms argument, is shared by the undo and redo
     * buttons.
     */
    private OnClickRepeatedListener repeatClickListener =
        new OnClickRepeatedListener(new PlayControlClickListener(this, 0), 2000L);

    private long currentTime = 0;

    public interface PlayControlListener {}

    public DefaultPlayControlView(@NonNull Context context) {
        this(context, null, 0);
    }

    public DefaultPlayControlView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DefaultPlayControlView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        View view = LayoutInflater.from(context)
            .inflate(R.layout.audio_default_play_control_view_layout, this, true);
        playButton = view.findViewById(R.id.iv_play);
        replayButton = view.findViewById(R.id.iv_replay);
        addTimeButton = view.findViewById(R.id.iv_add_time);
        reduceTimeButton = view.findViewById(R.id.iv_reduce_time);
        undoLeftButton = view.findViewById(R.id.iv_undo_left);
        redoButton = view.findViewById(R.id.iv_right_undo);
        timeText = view.findViewById(R.id.tv_show_time);
        timeText.setText(DateTimeUtil.formatLocalTime(0));
        // The spoken time is a minutes phrase followed by a seconds phrase, each chosen by its
        // plural quantity.
        timeText.setContentDescription(
                getResources().getQuantityString(R.plurals.minutes_talkback, (int) DateTimeUtil.getLocalLongTimeMinutes(currentTime),
                        DateTimeUtil.getLocalTimeMinutes(currentTime)
                ) + getResources().getQuantityString(R.plurals.seconds_talkback, DateTimeUtil.milli2Secs(currentTime),
                        DateTimeUtil.getLocalTimeSeconds(currentTime, true)));
        PlayButtonAccessibilityDelegate accessibilityDelegate = new PlayButtonAccessibilityDelegate(this);
        playButton.setAccessibilityDelegate(accessibilityDelegate);
        bindListeners();
    }

    public void setController(EditorViewModel viewModel) {
        this.sharedViewModel = viewModel;
    }

    public void setListener(PlayControlListener listener) {
        this.listener = listener;
    }

    /**
     * Changes the flag and the button look without touching playback.
     */
    public void setReplaySelected(boolean replaying) {
        this.replaying = replaying;
        replayButton.setSelected(replaying);
    }

    public void setPlayable(boolean playable) { setClickEnabled(playable); }

    public void setClickEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    /**
     * Always reports the touch as consumed, so events on the bar stop here rather than passing to
     * views underneath.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        super.onTouchEvent(event);
        return true;
    }

    /**
     * Updates the flag, the button look and the posted live value together, whereas togglePlay
     * changes only the first two.
     */
    public void setPlaying(boolean playing) {
        this.playing = playing;
        playButton.setSelected(playing);
        postPlaying(this.playing);
    }

    public void postPlaying(boolean playing) {
        playingLiveData.postValue(playing);
    }

    /**
     * Takes a time in milliseconds and refreshes the label text and its spoken description
     * together.
     */
    public void setCurrentTime(long currentTime) {
        this.currentTime = currentTime;
        timeText.setText(DateTimeUtil.formatLocalTime(currentTime));
        timeText.setContentDescription(
                getResources().getQuantityString(R.plurals.minutes_talkback, (int) DateTimeUtil.getLocalLongTimeMinutes(currentTime),
                        DateTimeUtil.getLocalTimeMinutes(currentTime)
                ) + getResources().getQuantityString(R.plurals.seconds_talkback, DateTimeUtil.milli2Secs(currentTime),
                        DateTimeUtil.getLocalTimeSeconds(currentTime, true)));
    }

    /**
     * These public static accessors read private state from outside the class.
     */
    public static long getCurrentTime(DefaultPlayControlView view) {
        return view.currentTime;
    }

    public static boolean isClickEnabled(DefaultPlayControlView view) {
        return view.enabled;
    }

    public static PlayControlListener getListener(DefaultPlayControlView view) {
        return view.listener;
    }

    public static ImageView getPlayButton(DefaultPlayControlView view) {
        return view.playButton;
    }

    /**
     * These static methods are the only way other classes reach the private click handlers.
     */
    public static void dispatchAddTimeClick(DefaultPlayControlView view, View clicked) {
        view.onAddTimeClick(clicked);
    }

    public static void dispatchUndoRedoClick(DefaultPlayControlView view, View clicked) {
        view.onUndoRedoClick(clicked);
    }

    public static void dispatchReplayClick(DefaultPlayControlView view, View clicked) {
        view.onReplayClick(clicked);
    }

    public static void dispatchPlayClick(DefaultPlayControlView view, View clicked) {
        view.onPlayClick(clicked);
    }

    public static void dispatchReduceTimeClick(DefaultPlayControlView view, View clicked) {
        view.onReduceTimeClick(clicked);
    }

    public void stopPlayback() {
        sharedViewModel.setPlayState(1);
    }

    private void onPlayClick(View view) {
        if (!enabled) {
            return;
        }
        stopPlayback();
        togglePlay();
    }

    private void onReplayClick(View view) {
        if (!enabled) {
            return;
        }
        stopPlayback();
        if (listener != null) {
            // Replay flips on each click. Turning it on also clears the play button and tells the
            // listener that playback stopped.
            replaying = !replaying;
            replayButton.setSelected(replaying);
            if (replaying) {
                playButton.setSelected(false);
                ((ClipPlayControlListener) listener).onPlayStateChanged(false);
            }
            boolean replay = replaying;
            ClipPlayControlListener playControlListener = (ClipPlayControlListener) listener;
            // Without an editor nothing further runs, but the replay flag and button have already
            // flipped.
            if (ClipEditPanel.getEditor(playControlListener.panel) == null) {
                return;
            }
            ClipEditPanel.setReplaying(playControlListener.panel, replay);
            ClipEditPanel.updateReplayState(playControlListener.panel, replay);
            // Limit the play range to the selected asset
            for (int i = 0; i < playControlListener.panel.viewModel.getAssets().size(); i++) {
                HAEAudioAsset asset = (HAEAudioAsset) playControlListener.panel.viewModel.getAssets().get(i);
                // Only the asset whose uuid equals the selected uuid sets the range to its own
                // start and end. A play position before its start is moved up to that start.
                if (!asset.getUuid().equals(playControlListener.panel.viewModel.getSelectedUuid().getValue())) {
                    continue;
                }
                ClipEditPanel.setAssetEndTime(playControlListener.panel, asset.getEndTime());
                ClipEditPanel.setRangeStartTime(playControlListener.panel, asset.getStartTime());
                ClipEditPanel.setRangeEndTime(playControlListener.panel, asset.getEndTime());
                if (ClipEditPanel.getCurrentTime(playControlListener.panel) < asset.getStartTime()) {
                    ClipEditPanel.setCurrentTime(playControlListener.panel, asset.getStartTime());
                }
                break;
            }
            // Without a selection the whole timeline is played
            if (playControlListener.panel.viewModel.getSelectedUuid().getValue() == null
                    || LayoutDirectionUtil.isEmpty((String) playControlListener.panel.viewModel.getSelectedUuid().getValue())) {
                ClipEditPanel.setRangeStartTime(playControlListener.panel,
                        ClipEditPanel.getEditor(playControlListener.panel).getTimeLine().getStartTime());
                ClipEditPanel.setRangeEndTime(playControlListener.panel,
                        ClipEditPanel.getEditor(playControlListener.panel).getTimeLine().getEndTime());
            }
            // The decision comes from the panel's own replay flag, which was set from replay
            // above.
            if (ClipEditPanel.isReplayOn(playControlListener.panel)) {
                // Start over when the play position is at the end
                if (ClipEditPanel.getEndTime(playControlListener.panel)
                        - ClipEditPanel.getCurrentTime(playControlListener.panel) < 40L) {
                    // Within 40 ms of the end, playback restarts at 0. For example, an end of
                    // 10000 and a current time of 9970 gives 30, which is under 40. The position
                    // is then clamped up to the timeline start if that is later.
                    ClipEditPanel.setCurrentTime(playControlListener.panel, 0L);
                }
                if (ClipEditPanel.getCurrentTime(playControlListener.panel)
                        < ClipEditPanel.getEditor(playControlListener.panel).getTimeLine().getStartTime()) {
                    ClipEditPanel.setCurrentTime(playControlListener.panel,
                            ClipEditPanel.getEditor(playControlListener.panel).getTimeLine().getStartTime());
                    // The seek happens only when the position was clamped.
                    ClipEditPanel.getEditor(playControlListener.panel)
                            .seekTimeLine(ClipEditPanel.getCurrentTime(playControlListener.panel));
                }
                ClipEditPanel.getEditor(playControlListener.panel).playTimeLine(
                        ClipEditPanel.getCurrentTime(playControlListener.panel),
                        ClipEditPanel.getEndTime(playControlListener.panel));
            } else {
                ClipEditPanel.getEditor(playControlListener.panel).pauseTimeLine();
            }
            // Reached whenever an editor exists, so the play view model always receives the final
            // replay state.
            ClipEditPanel.getPlayViewModel(playControlListener.panel).setReplayState(Boolean.valueOf(replay));
        }
    }

    /**
     * Like the other gated handlers, it stops playback before passing currentTime to the listener.
     */
    private void onAddTimeClick(View view) {
        if (!enabled) {
            return;
        }
        stopPlayback();
        if (listener != null) {
            ((ClipPlayControlListener) listener).addTime(currentTime);
        }
    }

    private void onReduceTimeClick(View view) {
        if (!enabled) {
            return;
        }
        stopPlayback();
        if (listener != null) {
            ((ClipPlayControlListener) listener).reduceTime(currentTime);
        }
    }

    /**
     * Public and not gated by enabled, unlike onPlayClick. It flips state only when a listener is
     * set.
     */
    public void togglePlay() {
        if (listener != null) {
            playing = !playing;
            playButton.setSelected(playing);
            ((ClipPlayControlListener) listener).onPlayStateChanged(playing);
        }
    }

    /**
     * The play, replay, add and reduce buttons each get a PlayControlClickListener with codes 1 to
     * 4. The add and reduce buttons also get touch listeners.
     */
    private void bindListeners() {
        playClickListener = new PlayControlClickListener(this, 1);
        playButton.setOnClickListener(playClickListener);
        replayButton.setOnClickListener(new PlayControlClickListener(this, 2));
        addTimeButton.setOnClickListener(new PlayControlClickListener(this, 3));
        reduceTimeButton.setOnClickListener(new PlayControlClickListener(this, 4));
        addTimeButton.setOnTouchListener(new AddTimeTouchListener(this));
        reduceTimeButton.setOnTouchListener(new ReduceTimeTouchListener(this));
        // Undo and redo share one listener, so onUndoRedoClick tells them apart by view id.
        undoLeftButton.setOnClickListener(repeatClickListener);
        redoButton.setOnClickListener(repeatClickListener);
    }

    /**
     * Not gated by enabled. It stops the panel's playback and clears the selection before handing
     * undo or redo to the HistoryManager singleton, with a callback on the same listener.
     */
    private void onUndoRedoClick(View view) {
        stopPlayback();
        if (listener != null) {
            boolean undo = view.getId() == R.id.iv_undo_left;
            ClipPlayControlListener playControlListener = (ClipPlayControlListener) listener;
            ClipEditPanel.stopPlay(playControlListener.panel);
            playControlListener.panel.viewModel.setSelectedUuid("");
            HistoryManager historyManager = HistoryManager.getInstance();
            if (undo) {
                historyManager.undo(new UndoCallback(playControlListener));
            } else {
                historyManager.redo(new RedoCallback(playControlListener));
            }
        }
    }
}
