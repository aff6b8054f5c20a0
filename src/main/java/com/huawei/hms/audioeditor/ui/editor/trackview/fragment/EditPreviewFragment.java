/*
 * Drives the audio editor's preview screen: a scrollable time ruler, a main track list, a
 * mute/solo lane list and a waveform list, all kept in step with the shared viewModel and the
 * hosting activity's player. LiveData observers registered in initData, and the scroll, click and
 * layout listeners wired in setupRecyclerViews, reach the private handlers through the static
 * bridge methods at the end of the class. Those handlers fan each change out to every visible
 * BaseTrackView, refresh the adapters and scroll the horizontal container. The handlers share
 * several fields: the playing flag, the selected uuid, the last voice type and the pixel-to-span
 * ratio. Views and adapters are created in onViewCreated, and most handlers need them to already
 * exist.
 */
package com.huawei.hms.audioeditor.ui.editor.trackview.fragment;

import android.content.Context;
import android.graphics.Point;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.transition.TransitionManager;

import com.huawei.hms.audioeditor.sdk.asset.HAEAsset;
import com.huawei.hms.audioeditor.sdk.asset.HAEAudioAsset;
import com.huawei.hms.audioeditor.sdk.lane.HAEAudioLane;
import com.huawei.hms.audioeditor.sdk.util.SmartLog;
import com.huawei.hms.audioeditor.ui.R;
import com.huawei.hms.audioeditor.ui.common.BaseEditFragment;
import com.huawei.hms.audioeditor.ui.common.utils.DateTimeUtil;
import com.huawei.hms.audioeditor.ui.common.utils.ToastBuilder;
import com.huawei.hms.audioeditor.ui.common.widget.AudioLayoutManager;
import com.huawei.hms.audioeditor.ui.editor.clip.DefaultPlayControlView;
import com.huawei.hms.audioeditor.ui.editor.clip.PlaybackController;
import com.huawei.hms.audioeditor.ui.editor.trackview.adapter.MainLineRecyclerViewAdapter;
import com.huawei.hms.audioeditor.ui.editor.trackview.adapter.SoundRecyclerViewAdapter;
import com.huawei.hms.audioeditor.ui.editor.trackview.adapter.WaveTrackRecyclerViewAdapter;
import com.huawei.hms.audioeditor.ui.editor.trackview.view.BaseTrackView;
import com.huawei.hms.audioeditor.ui.editor.trackview.view.MLTimelineView;
import com.huawei.hms.audioeditor.ui.editor.trackview.view.MainHorizontalScrollView;
import com.huawei.hms.audioeditor.ui.editor.trackview.view.MainRecyclerView;
import com.huawei.hms.audioeditor.ui.editor.trackview.view.TrackViewFrameLayout;
import com.huawei.hms.audioeditor.ui.trackview.LayoutDirectionUtil;
import com.huawei.hms.audioeditor.ui.trackview.TrackAssetManager;
import com.huawei.hms.audioeditor.ui.trackview.TrackPositionHolder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

import unnamed.EditPreviewObserver;
import unnamed.TouchExplorationListener;
import unnamed.TrackScrollListener;

/**
 * 编辑预览的fragment
 *
 */

public class EditPreviewFragment extends BaseEditFragment implements View.OnTouchListener {
    private static final String TAG = "EditPreviewFragment";

    /**
     * Bundle key under which currentTime is written in onSaveInstanceState and read back in
     * onCreate.
     */
    private static final String CURRENT_TIME = "mCurrentTime";

    /**
     * Dp amount subtracted from half the screen width to get the left margin shared by the main
     * and waveform lists.
     */
    private static final float MARGIN_RIGHT = 18.0f;

    /**
     * Used in switchLayout as the 20 dp top margin of the main and mute lists in the expanded
     * layout.
     */
    private static final float MARGIN_LEFT = 20.0f;

    /**
     * Created in setupRecyclerViews; setVoiceType calls it without a null check, so voice-type
     * events must come after setup.
     */
    public MainLineRecyclerViewAdapter mainLineAdapter;

    /**
     * Outer ConstraintLayout whose constraints switchLayout clones and rewrites.
     */
    private ConstraintLayout fatherConstraint;

    private MainRecyclerView mainRecyclerView;

    private MainHorizontalScrollView mainScrollView;

    private RecyclerView muteRecyclerView;

    private RecyclerView waveTrackRecyclerView;

    /**
     * Mute/solo lane adapter, refreshed after every lane toggle and selection change so button
     * states redraw.
     */
    private SoundRecyclerViewAdapter soundAdapter;

    /**
     * Inner ConstraintLayout holding list_view; switchLayout rewrites its top constraint
     * separately from the outer layout.
     */
    private ConstraintLayout constraintLayoutChild;

    /**
     * Fed by updateAudioList with either every audio asset or only the selected one.
     */
    private WaveTrackRecyclerViewAdapter waveTrackAdapter;

    private View trackView;

    /**
     * Set from outside through setPlaying; a touch-down, a layout switch and pauseIfPlaying pause
     * playback only when it is true, and updateDurationFromPixel seeks only when it is false.
     */
    private boolean playing;

    private AudioLayoutManager audioLayoutManager;

    /**
     * Created in setupRecyclerViews and shared with the viewModel and adapters; applyTrackData
     * replaces it only when mainLineAdapter already exists.
     */
    private TrackAssetManager trackAssetManager;

    /**
     * When true, scrollOnLayout pins the scroll position by scaleRatio and updateTrackTime stops
     * calling scrollToTime.
     */
    private boolean followPlayhead = false;

    /**
     * Accessibility-only view whose content description reads out the current timeline position in
     * minutes and seconds.
     */
    private View virtualView2;

    private View virtualPreview;
    /**
     * Empty string means nothing is selected; updateAudioList uses a non-empty value to narrow the
     * waveform list to one asset.
     */
    private String selectedUuid = "";

    private long currentTime = 0;

    /**
     * Editor time read in scrollToTime to build the spoken description; it can differ from the
     * time passed in to scroll to.
     */
    private long playbackTime = 0;

    /**
     * Scroll offset divided by the scrollable span, computed in updateDurationFromPixel and reused
     * by scrollOnLayout to restore the same relative position.
     */
    private double scaleRatio = 0f;

    private DefaultPlayControlView playControlView;

    /**
     * Touch-down time and position, compared on touch-up to tell a tap (under 20 px on each axis,
     * at most 500 ms) from a drag.
     */
    private long touchTime = 0L;

    private final Point touchPoint = new Point();

    /**
     * Built in onViewCreated, paused and resumed with the fragment, and released in onDestroyView.
     */
    private PlaybackController playbackController;

    /**
     * Last voice type pushed to the track views; setVoiceType compares against it to skip full
     * adapter refreshes when nothing changed.
     */
    private int selectedVoiceType = 1;

    private MLTimelineView timeline;

    private static void resetFlag(boolean flag) {
    }

    /**
     * Created lazily in registerTouchExploration and kept so that onDestroyView removes the same
     * instance it added.
     */
    private AccessibilityManager.TouchExplorationStateChangeListener touchExplorationListener = null;

    /**
     * While true, onTouch consumes every event on the track views; clearTouchLock resets it.
     */
    boolean touchLocked = false;

    /**
     * Runnable form of clearTouchLock so the unlock can be posted to run later.
     */
    Runnable dispatchRunnable = this::clearTouchLock;

    private void clearTouchLock() {
        touchLocked = false;
    }

    /**
     * On recreation, restores the saved playhead time and rebuilds the spoken timeline description
     * from it.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (savedInstanceState != null) {
            currentTime = savedInstanceState.getLong(CURRENT_TIME);
            // The whole-minute count picks the plural form, while the formatted minute string is
            // what gets spoken; seconds follow the same pattern.
            int min = (int) DateTimeUtil.getLocalLongTimeMinutes(currentTime);
            String min2 = DateTimeUtil.getLocalTimeMinutes(currentTime);
            String minUtt = getResources().getQuantityString(R.plurals.minutes_talkback, min, min2);
            int seconds = DateTimeUtil.milli2Secs(currentTime);
            String seconds2 = DateTimeUtil.getLocalTimeSeconds(currentTime, true);
            String secUtt = getResources().getQuantityString(R.plurals.seconds_talkback, seconds, seconds2);
            // virtualView2 is assigned in onViewCreated, so the description is set here only if
            // that view already exists.
            if (virtualView2 != null) {
                virtualView2.setContentDescription(String.format(getResources().getString(R.string.control_timeline),
                    minUtt, secUtt));
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned view; container
        // only supplies layout params.
        return inflater.inflate(R.layout.fragment_audio_edit_preview, container, false);
    }

    /**
     * Tears down in order: releases the player controller, detaches track child views, unregisters
     * the touch-exploration listener, and calls super last.
     */
    @Override
    public void onDestroyView() {
        if (playbackController != null) {
            playbackController.release();
        }
        // Any failure while detaching track views is logged and teardown still continues to the
        // listener removal and super.
        try {
            if (mainRecyclerView != null) {
                for (int i = 0; i < mainRecyclerView.getChildCount(); i++) {
                    if (mainRecyclerView.getChildAt(i) instanceof TrackViewFrameLayout) {
                        TrackViewFrameLayout group = (TrackViewFrameLayout) mainRecyclerView.getChildAt(i);
                        for (int j = 0; j < group.getChildCount(); j++) {
                            group.removeView(group.getChildAt(j));
                        }
                    }
                }
            }
        } catch (Exception e) {
            SmartLog.e(TAG, "onDestroyView failed " + e.getMessage());
        }
        // Uses the same system service lookup as registerTouchExploration so the listener is
        // removed from the manager it was added to.
        Object tempService = activity.getSystemService(Context.ACCESSIBILITY_SERVICE);
        if (tempService instanceof AccessibilityManager) {
            if (touchExplorationListener!=null) {
                ((AccessibilityManager)tempService).removeTouchExplorationStateChangeListener(touchExplorationListener);
            }
        }

        super.onDestroyView();
    }

    @Override
    public void onPause() {
        super.onPause();
        if (playbackController != null) {
            playbackController.pause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (playbackController != null) {
            playbackController.resume();
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        // Written before super so the value is in the bundle the framework saves.
        outState.putLong(CURRENT_TIME, currentTime);
        super.onSaveInstanceState(outState);
    }

    /**
     * One shared listener for the main list, the scroll container and the waveform list; it
     * returns false so those views still scroll and handle clicks themselves.
     */
    @Override
    public boolean onTouch(View view, MotionEvent event) {
        // Returning true here swallows the event entirely while the touch lock is held.
        if (touchLocked) {
            return true;
        }

        try {
            switch (event.getAction() & event.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    touchPoint.x = (int) event.getX();
                    touchPoint.y = (int) event.getY();
                    // Start time and point are stored for the tap test on ACTION_UP.
                    touchTime = System.currentTimeMillis();
                    // 预览的时候，手指触摸到主轨道的时候需要暂停预览
                    if (playing) {
                        pauseTimeLine();
                    }
                    break;
                case MotionEvent.ACTION_UP:
                    // A tap on empty space clears the selection. Example: down at (100,50) at 1000
                    // ms and up at (110,58) at 1300 ms gives dx 10, dy 8 and 300 ms, so the
                    // selection is cleared; an up at (130,50) moves 30 px and keeps it.
                    long tempMs = System.currentTimeMillis();
                    // 点击空白处取消选中
                    if (Math.abs(touchPoint.x - event.getX()) < 20
                        && Math.abs(touchPoint.y - event.getY()) < 20
                        && ((tempMs - touchTime) <= 500)) {
                        // Empty uuid and index -1 are the viewModel's "no selection" values, which
                        // the observers then route to applySelectedUuid.
                        viewModel.setSelectedUuid("");
                        viewModel.setSelectedIndex(-1);
                    }
                    break;
                default:
                    break;
            }

        } catch (Exception e) {
            SmartLog.i("onTouch ", Objects.requireNonNull(e.getMessage()));
        }

        return false;
    }

    /**
     * Order matters: views are looked up first, because setupRecyclerViews and the accessibility
     * delegates use them, and the controller is built before the fragment registers itself with
     * the viewModel.
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        timeline = view.findViewById(R.id.mainTimeLine);
        mainScrollView = view.findViewById(R.id.mainLayout);
        mainRecyclerView = view.findViewById(R.id.list_view);
        playControlView = view.findViewById(R.id.top_play_control_view);
        waveTrackRecyclerView = view.findViewById(R.id.waveTrack_layout);
        muteRecyclerView = view.findViewById(R.id.mute_recycler);
        fatherConstraint = view.findViewById(R.id.father_constraint);
        trackView = view.findViewById(R.id.track_view);
        virtualView2 = view.findViewById(R.id.virtual_view2);
        virtualPreview = view.findViewById(R.id.virtual_preview);
        constraintLayoutChild = view.findViewById(R.id.constraintLayout_child);
        registerTouchExploration();
        // Both delegates hold this fragment so accessibility actions can drive the timeline and
        // preview.
        virtualView2.setAccessibilityDelegate(new TimelineAccessibilityDelegate(this));
        virtualPreview.setAccessibilityDelegate(new PreviewAccessibilityDelegate(this));
        setupRecyclerViews();

        playbackController = new PlaybackController(activity, playControlView);

        // Lets the viewModel reach this fragment directly.
        viewModel.setEditPreviewFragment(this);
    }

    /**
     * Shows the given millisecond value on the ruler; a value of 0 also resets the viewModel's
     * current time to 0.
     */
    private void updateTimelineProgress(Long value) {
        //设置显示的毫秒数
        timeline.setCurrentMillis(value);

        if (value == 0) {
            viewModel.setCurrentTime(0L);
        }
    }

    /**
     * Reached through S0; does nothing unless playback is running.
     */
    private void pauseIfPlaying() {
        if (playing) {
            pauseTimeLine();
        }
    }

    private void pauseTimeLine() {
        SmartLog.i(TAG, "pauseTimeLine:");
        // Pausing is delegated to the activity, which owns the player.
        activity.pausePlay();
    }

    /**
     * Reuses an existing listener object, so a recreated view adds the same instance that
     * onDestroyView later removes.
     */
    private void registerTouchExploration() {
        Object tempService = activity.getSystemService(Context.ACCESSIBILITY_SERVICE);
        if (tempService instanceof AccessibilityManager) {
            if (touchExplorationListener == null) {
                touchExplorationListener = new TouchExplorationListener();
            }
            ((AccessibilityManager)tempService).addTouchExplorationStateChangeListener(touchExplorationListener);
        }
    }

    /**
     * Reached through R0: records the time in the viewModel, seeks the player, then redraws the
     * track views and scrolls to match.
     */
    private void seekToTime(Long value) {
        SmartLog.i(TAG, "getRealStartTime");
        viewModel.setCurrentTime(value);
        activity.seekTo(value);
        updateTrackTime(value);
    }

    public void setPlaying(boolean playing) {
        this.playing = playing;
    }

    /**
     * Each observer is bound to the activity as LifecycleOwner, so it lives as long as the
     * activity rather than this fragment's view; each is paired with this fragment and a distinct
     * number from 0 to 12.
     */
    @Override
    public void initData() {
        viewModel.getTimeChangeData().observe(activity, new EditPreviewObserver(this, 0));
        viewModel.getVoiceTypeChangeData().observe(activity, new EditPreviewObserver(this, 4));
        viewModel.getSeekData().observe(activity, new EditPreviewObserver(this, 5));
        viewModel.getScaleData().observe(activity, new EditPreviewObserver(this, 6));
        viewModel.getPlayStateData().observe(activity, new EditPreviewObserver(this, 7));
        viewModel.getScaleIndexData().observe(activity, new EditPreviewObserver(this, 8));
        viewModel.getDurationData().observe(activity, new EditPreviewObserver(this, 9));
        viewModel.getCurrentTimeData().observe(activity, new EditPreviewObserver(this, 10));
        viewModel.getInvalidateUuidData().observe(activity, new EditPreviewObserver(this, 11));
        viewModel.getStopData().observe(activity, new EditPreviewObserver(this, 12));
        viewModel.getAudioListData().observe(activity, new EditPreviewObserver(this, 1));
        viewModel.getMuteVisibleData().observe(activity, new EditPreviewObserver(this, 2));
        viewModel.getMuteLaneData().observe(activity, new EditPreviewObserver(this, 3));
    }

    // event handler methods
    private void applyTrackData(TrackAssetManager trackAssetManager) {
        SmartLog.i(TAG, "getMainData");
        if (mainLineAdapter != null) {
            this.trackAssetManager = trackAssetManager;
            mainLineAdapter.notifyDataSetChanged();
        }
        if (waveTrackAdapter != null) {
            waveTrackAdapter.notifyDataSetChanged();
        }
        if (soundAdapter != null) {
            soundAdapter.notifyDataSetChanged();
        }
        // smooth scroll to position.
        if (mainRecyclerView != null && TrackPositionHolder.getInstance().position >= 0) {
            try {
                mainRecyclerView.smoothScrollToPosition(TrackPositionHolder.getInstance().position + 1);
            } catch (Exception e) {
                // A failed scroll is only logged; the holder is still reset below.
                SmartLog.e("smoothScrollToPosition", "position error!");
            }
            TrackPositionHolder.getInstance().position = -1;
        }
    }

    /**
     * Passes isDataChanged as false, so adapters refresh only if the type actually differs.
     */
    private void onVoiceTypeChanged(Integer voice) {
        setVoiceType(voice, false);
    }

    private void setTimelineProgress(Double progress) {
        timeline.setProgress(progress);
    }

    /**
     * Reached through q0. Only when the uuid is empty does it restore full opacity to every track
     * view in the visible main-list rows.
     */
    private void resetTrackAlpha(String uuid) {
        if (LayoutDirectionUtil.isEmpty(uuid) && LayoutDirectionUtil.isEmpty(uuid) && mainRecyclerView != null) {
            for (int i = 0; i < mainRecyclerView.getChildCount(); i++) {
                TrackViewFrameLayout group = null;
                if (mainRecyclerView.getChildAt(i) instanceof TrackViewFrameLayout) {
                    group = (TrackViewFrameLayout) mainRecyclerView.getChildAt(i);
                }
                if (group != null) {
                    for (int j = 0; j < group.getChildCount(); j++) {
                        if (group.getChildAt(j) instanceof BaseTrackView) {
                            group.getChildAt(j).setAlpha(1.0f);
                        }
                    }
                }
            }
        }
    }


    /**
     * GONE rather than INVISIBLE, so the lane list also gives up its layout space.
     */
    private void setMuteRecyclerVisible(Boolean isVisible) {
        if (isVisible) {
            muteRecyclerView.setVisibility(View.VISIBLE);
        } else {
            muteRecyclerView.setVisibility(View.GONE);
        }
    }


    /**
     * 切换轨道的静音或独奏状态
     *
     * @param type      0为静音按钮，否则为独奏按钮
     * @param laneIndex 轨道索引
     */
    private void toggleLaneMute(int type, int laneIndex) {
        // Reached through z0. Mute-button transitions: 3 becomes 1 and solo is reset; 1 becomes 2
        // if the editor still has a solo lane, otherwise 0; any other value becomes 1. The other
        // button toggles between 3 (with setSolo) and 0 (with resetSolo), showing a toast each
        // way. Both paths end by redrawing the lane list and the timeline.
        HAEAudioLane audioLane = viewModel.getEditor().getAudioLane(laneIndex);
        if (type == 0) {
            if (audioLane.getMute() == 3) {
                audioLane.setMute(1);
                viewModel.getEditor().resetSolo();
            } else if (audioLane.getMute() == 1) {
                if (viewModel.getEditor().hasSoloLane()) {
                    audioLane.setMute(2);
                } else {
                    audioLane.setMute(0);
                }
            } else {
                audioLane.setMute(1);
            }
        } else {
            if (audioLane.getMute() == 3) {
                audioLane.setMute(0);
                viewModel.getEditor().resetSolo();
                ToastBuilder.makeText(getContext(), getContext().getResources().getString(R.string.cancel_solo)).show();
            } else {
                audioLane.setMute(3);
                viewModel.getEditor().setSolo();
                ToastBuilder.makeText(getContext(), getContext().getResources().getString(R.string.set_solo)).show();
            }
        }
        soundAdapter.notifyDataSetChanged();
        viewModel.updateTimeLine();
    }

    /**
     * Reached through y0. With a selection, the waveform list shows only the matching asset taken
     * from viewModel.getAudioAssets() rather than from the argument, and stays unchanged if
     * nothing matches. The play button is enabled only when the argument list is non-null and
     * non-empty.
     */
    private void updateAudioList(List<HAEAudioAsset> audioAssets) {
        if (!LayoutDirectionUtil.isEmpty(selectedUuid)) {
            List<HAEAudioAsset> audios = viewModel.getAudioAssets();
            for (int i = 0; i < audios.size(); i++) {
                if (selectedUuid.equals(audios.get(i).getUuid())) {
                    ArrayList<HAEAudioAsset> arrayList = new ArrayList<>();
                    arrayList.add(audios.get(i));
                    waveTrackAdapter.setAssets(arrayList);
                    break;
                }
            }
        } else {
            waveTrackAdapter.setAssets(audioAssets);
        }
        viewModel.updateTimeLine();
        playControlView.setPlayable(audioAssets != null && !audioAssets.isEmpty());
    }

    /**
     * Reached through A0: pushes the uuid to every visible track view and stores it.
     */
    private void applySelectedUuid(String changeUuidData) {
        if (mainRecyclerView != null) {
            for (int i = 0; i < mainRecyclerView.getChildCount(); i++) {
                TrackViewFrameLayout group = null;
                if (mainRecyclerView.getChildAt(i) instanceof TrackViewFrameLayout) {
                    group = (TrackViewFrameLayout) mainRecyclerView.getChildAt(i);
                }
                if (group != null) {
                    for (int j = 0; j < group.getChildCount(); j++) {
                        if (group.getChildAt(j) instanceof BaseTrackView) {
                            ((BaseTrackView) group.getChildAt(j)).setSelectedUuid(changeUuidData);
                        }
                    }
                }
            }
        }

        selectedUuid = changeUuidData;
        // An empty uuid clears the viewModel selection unless keep-selection is true; a null value
        // counts as false. A non-empty uuid selects the lane that holds the viewModel's selected
        // asset.
        if (LayoutDirectionUtil.isEmpty(changeUuidData)) {
            if (viewModel.getKeepSelectionData().getValue() == null || !viewModel.getKeepSelectionData().getValue()) {
                viewModel.clearSelection();
            }
        } else {
            HAEAsset asset = viewModel.getSelectedAsset();
            if (asset != null) {
                int laneIndex = asset.getLaneIndex();
                HAEAudioLane audioLane = viewModel.getEditor().getAudioLane(laneIndex);
                viewModel.setSelectedLane(audioLane, false);
            }
        }
        // Decorations are invalidated so the waveform list redraws the selection state, and the
        // lane list refreshes its highlighted row.
        waveTrackRecyclerView.invalidateItemDecorations();
        soundAdapter.notifyDataSetChanged();
    }

    /**
     * Reached through m0; postValue lets this run off the main thread.
     */
    private void postTimelineIndex(int timelineIndex, int scrollX) {
        viewModel.getTimelineIndexData().postValue(timelineIndex);
    }

    /**
     * Layout-change listener on the ruler. When following the playhead it scrolls to
     * round((timelineWidth - screenWidth - 20) * scaleRatio). Example: width 3000 and screen 1080
     * give a span of 1900; a ratio of 0.5 gives x = 950.
     */
    private void scrollOnLayout(View v, int l, int t, int r, int b, int oldL, int oldT, int oldR, int oldB) {
        if (followPlayhead) {
            mainScrollView.scrollTo((int) LayoutDirectionUtil.round(LayoutDirectionUtil.mul(timeline.getWidth()
                - LayoutDirectionUtil.getScreenWidth(activity) - 20, scaleRatio), 0), 0);
        }
    }

    /**
     * 根据传入的时间滚动对应的时间刻度
     *
     * @param ms 当前时间刻度
     */
    public void scrollToTime(long ms) {
        //当前所在的刻度
        double scale = timeline.getScale();
        //当前所在的毫秒数
        long milli = timeline.getCurrentMillis();
        // Pixel offset is ms * scale / currentMillis, rounded. Example: ms 5000, scale 100 and
        // current millis 1000 give a 500 px scroll.
        int compensation = (int) LayoutDirectionUtil.round(
            LayoutDirectionUtil.div(LayoutDirectionUtil.mul(ms, scale), milli), 0);
        SmartLog.i(TAG, "+scrollX: " + compensation);
        // The spoken description uses the editor's own current time, not the ms argument.
        playbackTime = viewModel.getEditor().getCurrentTime();
        SmartLog.i(TAG, "current time is: " + playbackTime);
        int min = (int) DateTimeUtil.getLocalLongTimeMinutes(playbackTime);
        String min2 = DateTimeUtil.getLocalTimeMinutes(playbackTime);
        String minUtt = getResources().getQuantityString(R.plurals.minutes_talkback, min, min2);
        int seconds = DateTimeUtil.milli2Secs(playbackTime);
        String seconds2 = DateTimeUtil.getLocalTimeSeconds(playbackTime, true);
        String secUtt = getResources().getQuantityString(R.plurals.seconds_talkback, seconds, seconds2);
        // virtualView2 is dereferenced without a check, so this must run after onViewCreated.
        virtualView2.setContentDescription(String.format(getResources().getString(R.string.control_timeline),
            minUtt, secUtt));
        // 通过time滚动x轴的距离
        mainScrollView.scrollTo(compensation, 0);
    }

    /**
     * Reached through P0 and seekToTime: pushes the time to every track view in both lists, then
     * scrolls to it unless playhead-following mode handles scrolling.
     */
    private void updateTrackTime(long time) {
        if (mainRecyclerView != null) {
            for (int i = 0; i < mainRecyclerView.getChildCount(); i++) {
                TrackViewFrameLayout group = null;
                if (mainRecyclerView.getChildAt(i) instanceof TrackViewFrameLayout) {
                    group = (TrackViewFrameLayout) mainRecyclerView.getChildAt(i);
                }
                applyTimeToGroup(time, group);
            }
        }
        if (waveTrackRecyclerView != null) {
            for (int i = 0; i < waveTrackRecyclerView.getChildCount(); i++) {
                TrackViewFrameLayout group = null;
                if (waveTrackRecyclerView.getChildAt(i) instanceof TrackViewFrameLayout) {
                    group = (TrackViewFrameLayout) waveTrackRecyclerView.getChildAt(i);
                }
                applyTimeToGroup(time, group);
            }
        }
        if (!followPlayhead) {
            scrollToTime(time);
        }
    }

    /**
     * Reached through p0 with the scroll x in pixels. scaleRatio relates px to the same span that
     * scrollOnLayout multiplies by it; px / scale is then multiplied by position to give the time.
     */
    private void updateDurationFromPixel(int px, int ignoredOne, int ignoredTwo, int ignoredThree) {
        scaleRatio = LayoutDirectionUtil.ratio((float) px,
            (float) (timeline.getWidth() - LayoutDirectionUtil.getScreenWidth(activity) - 20));
        double progress = LayoutDirectionUtil.div(px, timeline.getScale());
        double durationTo = LayoutDirectionUtil.mul(position, progress);
        SmartLog.i(TAG, "durationTo:" + (long) durationTo);
        // The viewModel time always updates, but the player seeks only when paused, so dragging
        // during playback does not fight the running player.
        viewModel.setCurrentTime(Math.round(durationTo));
        if (!playing) {
            // 指定预览时间
            activity.seekTo(Math.round(durationTo));
        }
    }

    /**
     * Reached through p. It redraws only the first track view whose uuid matches, then stops; uuid
     * must be non-null because equals is called on it.
     */
    private void invalidateTrackByUuid(String uuid) {
        if (mainRecyclerView != null) {
            for (int i = 0; i < mainRecyclerView.getChildCount(); i++) {
                TrackViewFrameLayout group = null;
                if (mainRecyclerView.getChildAt(i) instanceof TrackViewFrameLayout) {
                    group = (TrackViewFrameLayout) mainRecyclerView.getChildAt(i);
                }
                if (group != null) {
                    for (int j = 0; j < group.getChildCount(); j++) {
                        if (group.getChildAt(j) instanceof BaseTrackView) {
                            BaseTrackView trackView = (BaseTrackView) group.getChildAt(j);
                            if (uuid.equals(trackView.getUuid())) {
                                // postInvalidate schedules the redraw on the UI thread, so this
                                // also works when called from another thread.
                                group.getChildAt(j).postInvalidate();
                                return;
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Reached through D0 with isDataChanged true and through onVoiceTypeChanged with false.
     * Example: last type 1 and call (1, false) only pushes the type to the views; call (2, false)
     * or (1, true) also refreshes both adapters and rescrolls to the viewModel's current time.
     */
    private void setVoiceType(int voiceType, boolean isDataChanged) {
        if (mainRecyclerView != null) {
            for (int i = 0; i < mainRecyclerView.getChildCount(); i++) {
                TrackViewFrameLayout group = null;
                if (mainRecyclerView.getChildAt(i) instanceof TrackViewFrameLayout) {
                    group = (TrackViewFrameLayout) mainRecyclerView.getChildAt(i);
                }
                applyIndexToGroup(voiceType, group);
            }
        }
        if (waveTrackRecyclerView != null) {
            for (int i = 0; i < waveTrackRecyclerView.getChildCount(); i++) {
                TrackViewFrameLayout group = null;
                if (waveTrackRecyclerView.getChildAt(i) instanceof TrackViewFrameLayout) {
                    group = (TrackViewFrameLayout) waveTrackRecyclerView.getChildAt(i);
                }
                applyIndexToGroup(voiceType, group);
            }
        }

        if (selectedVoiceType != voiceType || isDataChanged) {
            mainLineAdapter.notifyDataSetChanged();
            waveTrackAdapter.notifyDataSetChanged();
            // 滚动到当前时间
            LiveData<Long> data = viewModel.getCurrentTimeData();
            // Scrolling is skipped when the LiveData holds no value yet.
            if (data != null && data.getValue() != null) {
                scrollToTime(data.getValue());
            }
        }
        selectedVoiceType = voiceType;
    }

    /**
     * A null group, meaning a row that is not a TrackViewFrameLayout, is ignored.
     */
    private void applyIndexToGroup(int voiceType, TrackViewFrameLayout group) {
        if (group != null) {
            for (int index = 0; index < group.getChildCount(); index++) {
                if (group.getChildAt(index) instanceof BaseTrackView) {
                    ((BaseTrackView) group.getChildAt(index)).setVoiceType(voiceType);
                }
            }
        }
    }

    /**
     * Reached through L0 with a new length and through m with the ruler's current scale. The ruler
     * is rescaled only when a scale index is set, but track views in both lists always receive the
     * length.
     */
    private void applyScale(double length) {
        if (viewModel.getScaleIndexData().getValue() != null) {
            timeline.setScale(viewModel.getScaleIndexData().getValue(), length);
        }

        if (mainRecyclerView != null) {
            for (int i = 0; i < mainRecyclerView.getChildCount(); i++) {
                TrackViewFrameLayout group = null;
                if (mainRecyclerView.getChildAt(i) instanceof TrackViewFrameLayout) {
                    group = (TrackViewFrameLayout) mainRecyclerView.getChildAt(i);
                }
                applyScaleToGroup(length, group);
            }
        }

        if (waveTrackRecyclerView != null) {
            for (int i = 0; i < waveTrackRecyclerView.getChildCount(); i++) {
                TrackViewFrameLayout group = null;
                if (waveTrackRecyclerView.getChildAt(i) instanceof TrackViewFrameLayout) {
                    group = (TrackViewFrameLayout) waveTrackRecyclerView.getChildAt(i);
                }
                applyScaleToGroup(length, group);
            }
        }
    }

    private void applyScaleToGroup(double length, TrackViewFrameLayout group) {
        if (group != null) {
            for (int i = 0; i < group.getChildCount(); i++) {
                if (group.getChildAt(i) instanceof BaseTrackView) {
                    ((BaseTrackView) group.getChildAt(i)).setScale(length);
                }
            }
        }
    }

    private void applyTimeToGroup(long time, TrackViewFrameLayout group) {
        if (group != null) {
            for (int i = 0; i < group.getChildCount(); i++) {
                if (group.getChildAt(i) instanceof BaseTrackView) {
                    ((BaseTrackView) group.getChildAt(i)).setCurrentTime(time);
                }
            }
        }
    }

    // 初始化操作
    private void setupRecyclerViews() {
        //适配RTL
        if (LayoutDirectionUtil.isRtl()) {
            // In right-to-left layouts the scroll container is mirrored with scaleX -1 so the
            // timeline runs the other way.
            mainScrollView.setScaleX(-1);
        } else {
            mainScrollView.setScaleX(1);
        }

        //把ml绑定到时间轴上
        timeline.bindViewModel(viewModel);
        // Shared by the viewModel and both track adapters; applyTrackData may later replace this
        // field.
        trackAssetManager = new TrackAssetManager(getContext());
        // save it
        viewModel.setTrackAssetManager(trackAssetManager);
        // track adapter.
        mainLineAdapter = new MainLineRecyclerViewAdapter(activity, timeline.getScale(),
            trackAssetManager, viewModel);
        // RecyclerView rejects stable-id changes once observers are registered, so the flag is set
        // only before the adapter is attached.
        if (!mainLineAdapter.hasObservers()) {
            mainLineAdapter.setHasStableIds(true);
        }
        audioLayoutManager = new AudioLayoutManager(getContext());

        mainRecyclerView.setLayoutManager(audioLayoutManager);
        mainRecyclerView.setAdapter(mainLineAdapter);
        // click listener.
        mainLineAdapter.setItemClickListener(new TrackScrollListener(this, 0));
        mainRecyclerView.bindViewModel(viewModel);

        // 处理轨道居中点的偏移量
        int padding = LayoutDirectionUtil.getScreenWidth(activity) / 2 - LayoutDirectionUtil.dp2Px(MARGIN_RIGHT);

        // Left margin = half the screen width minus 18 dp in pixels. On a 1080 px screen that is
        // 540 minus the 18 dp value, so track time zero sits at the screen's centre line.
        ConstraintLayout.LayoutParams muteLayoutParams = (ConstraintLayout.LayoutParams) mainRecyclerView.getLayoutParams();
        muteLayoutParams.leftMargin = padding;
        mainRecyclerView.setLayoutParams(muteLayoutParams);

        //静音音轨
        soundAdapter = new SoundRecyclerViewAdapter(activity, timeline.getScale(),
            trackAssetManager, viewModel);
        if (!soundAdapter.hasObservers()) {
            soundAdapter.setHasStableIds(true);
        }
        // The mute list gets its own layout manager; a layout manager cannot be shared between
        // RecyclerViews.
        AudioLayoutManager muteLayoutManager = new AudioLayoutManager(getContext());
        muteRecyclerView.setLayoutManager(muteLayoutManager);
        muteRecyclerView.setAdapter(soundAdapter);
        soundAdapter.setTrackListener(new TrackScrollListener(this, 1));
        mainRecyclerView.bindViewModel(viewModel);

        //添加音乐波轨
        waveTrackAdapter = new WaveTrackRecyclerViewAdapter(activity, viewModel);
        // Waveforms scroll horizontally and take the same left margin as the main list so their
        // time positions line up.
        LinearLayoutManager waveTrackLayoutManager = new AudioLayoutManager(getContext());
        waveTrackLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
        waveTrackRecyclerView.setLayoutManager(waveTrackLayoutManager);
        waveTrackRecyclerView.setAdapter(waveTrackAdapter);
        ConstraintLayout.LayoutParams waveTrackParams = (ConstraintLayout.LayoutParams) waveTrackRecyclerView.getLayoutParams();
        waveTrackParams.leftMargin = padding;
        waveTrackRecyclerView.setLayoutParams(waveTrackParams);

        // scroll to.
        mainScrollView.setScrollChangeListener(
            (MainHorizontalScrollView.ScrollChangeListener) new TrackScrollListener(this, 2));
        mainScrollView.setScrollStateListener(
            (MainHorizontalScrollView.ScrollStateListener) new TrackScrollListener(this, 3));
        // 子view不获取焦点
        mainScrollView.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        // Every track surface shares onTouch for the pause-on-touch and tap-to-deselect behaviour.
        mainRecyclerView.setOnTouchListener(this);
        mainScrollView.setOnTouchListener(this);
        waveTrackRecyclerView.setOnTouchListener(this);
        mainScrollView.setOnTouchListener(this);
        mainScrollView.setChipClickListener(new ChipClickListener(this));

        // 滚动一个view
        mainRecyclerView.setOnScrollListener(new MainRecyclerScrollListener(this));
        // 滚动父view
        timeline.addOnLayoutChangeListener(this::scrollOnLayout);

        // 滚动监听
        mainRecyclerView.addOnScrollListener(new TrackScrollSyncListener(this));
        muteRecyclerView.addOnScrollListener(new MuteRecyclerScrollListener(this));
    }


    /**
     * Reached through s0. It pauses playback first, then clones both constraint sets from the
     * current layouts so only the connections named here change.
     */
    private void switchLayout(Boolean isSwitchVoiceTrail) {
        //如果该时间轴还在播放的话需要执行暂停动作
        if (playing) {
            pauseTimeLine();
        }
        ConstraintSet set = new ConstraintSet();
        set.clone(fatherConstraint);

        ConstraintSet set1 = new ConstraintSet();
        set1.clone(constraintLayoutChild);
        ConstraintSet.Constraint layout1 = null;

        // True puts the play control centred in the parent and puts the lists below the guides,
        // with the waveform and track views shown; false docks the control above the scroll
        // container and hides both.
        if (isSwitchVoiceTrail) {
            //play control view上下贴合父布局并水平居中显示
            set.connect(R.id.top_play_control_view, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP);
            set.connect(R.id.top_play_control_view, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM);
            // Looks up the play control's constraint so its horizontal bias can be set to 0.5,
            // centring it.
            HashMap<Integer, ConstraintSet.Constraint> constraints = new HashMap<>(java.util.Collections.singletonMap(R.id.top_play_control_view, set.getConstraint(R.id.top_play_control_view)));
            layout1 = constraints.get(R.id.top_play_control_view);
            if (layout1 != null) {
                layout1.layout.horizontalBias = 0.5f;
            }
            //设置view2的顶端在outer_guide的底部
            set.connect(R.id.view2, ConstraintSet.TOP, R.id.outer_guide, ConstraintSet.BOTTOM);
            //让mute_recycler顶端在outer_guide底端
            set.connect(R.id.mute_recycler, ConstraintSet.TOP, R.id.outer_guide, ConstraintSet.BOTTOM);
            // beginDelayedTransition must come before applyTo so the constraint change is
            // animated.
            TransitionManager.beginDelayedTransition(fatherConstraint, null);
            set.applyTo(fatherConstraint);
            // Margins are changed on the existing layout params objects.
            ViewGroup.MarginLayoutParams layoutParams1 = (ViewGroup.MarginLayoutParams) mainScrollView.getLayoutParams();
            layoutParams1.topMargin = LayoutDirectionUtil.dp2Px(0.0f);
            //设置list_view顶端在inner_guide底端
            set1.connect(R.id.list_view, ConstraintSet.TOP, R.id.inner_guide, ConstraintSet.BOTTOM);
            set1.applyTo(constraintLayoutChild);
            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) mainRecyclerView.getLayoutParams();
            layoutParams.topMargin = LayoutDirectionUtil.dp2Px(MARGIN_LEFT);
            ViewGroup.MarginLayoutParams muteParams = (ViewGroup.MarginLayoutParams) muteRecyclerView.getLayoutParams();
            muteParams.topMargin = LayoutDirectionUtil.dp2Px(MARGIN_LEFT);
            waveTrackRecyclerView.setVisibility(View.VISIBLE);
            trackView.setVisibility(View.VISIBLE);
        } else {
            //设置play control view的底端在mainLayout顶端
            set.connect(R.id.top_play_control_view, ConstraintSet.BOTTOM, R.id.mainLayout, ConstraintSet.TOP);
            //设置view2的顶端在play control view的底部
            set.connect(R.id.view2, ConstraintSet.TOP, R.id.top_play_control_view, ConstraintSet.BOTTOM);
            //让mute_recycler 顶端在父控件顶端
            set.connect(R.id.mute_recycler, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP);
            TransitionManager.beginDelayedTransition(fatherConstraint, null);
            set.applyTo(fatherConstraint);
            ViewGroup.MarginLayoutParams layoutParams2 = (ViewGroup.MarginLayoutParams) mainScrollView.getLayoutParams();
            // Collapsed layout margins: scroll container 36 dp, main list 32 dp, mute list 68 dp.
            layoutParams2.topMargin = LayoutDirectionUtil.dp2Px(36.0f);
            //list_view顶端在父控件顶端
            set1.connect(R.id.list_view, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP);
            set1.applyTo(constraintLayoutChild);
            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) mainRecyclerView.getLayoutParams();
            layoutParams.topMargin = LayoutDirectionUtil.dp2Px(32.0f);
            ViewGroup.MarginLayoutParams muteParams = (ViewGroup.MarginLayoutParams) muteRecyclerView.getLayoutParams();
            muteParams.topMargin = LayoutDirectionUtil.dp2Px(68.0f);
            waveTrackRecyclerView.setVisibility(View.GONE);
            trackView.setVisibility(View.GONE);
        }
    }

    /**
     * Static entry points through which the observer and listener classes call this fragment's
     * private handlers; each forwards its arguments unchanged except where noted below.
     */
    public static void R0(EditPreviewFragment f, Long v) { f.seekToTime(v); }
    public static void y0(EditPreviewFragment f, List list) { f.updateAudioList(list); }
    public static void n(EditPreviewFragment f, Boolean v) { f.setMuteRecyclerVisible(v); }
    public static void s0(EditPreviewFragment f, Boolean v) { f.switchLayout(v); }
    /**
     * Converts the Long to int and forces a full refresh by passing isDataChanged as true.
     */
    public static void D0(EditPreviewFragment f, Long v) { f.setVoiceType(v.intValue(), true); }
    public static void A0(EditPreviewFragment f, String v) { f.applySelectedUuid(v); }
    /**
     * Passes the argument's field a to applyTrackData as the new TrackAssetManager.
     */
    public static void n0(EditPreviewFragment f, com.huawei.hms.audioeditor.ui.trackview.C v) { f.applyTrackData(v.a); }
    public static void Q0(EditPreviewFragment f, Double v) { f.setTimelineProgress(v); }
    /**
     * The Integer argument is not passed on; the ruler's current scale is reapplied instead.
     */
    public static void m(EditPreviewFragment f, Integer v) { f.applyScale(f.timeline.getScale()); }
    public static void L0(EditPreviewFragment f, Double v) { f.applyScale(v); }
    public static void P0(EditPreviewFragment f, Long v) { f.updateTrackTime(v); }
    public static void p(EditPreviewFragment f, String v) { f.invalidateTrackByUuid(v); }
    public static void q0(EditPreviewFragment f, String v) { f.resetTrackAlpha(v); }
    public static void g0(EditPreviewFragment f, View v, int l, int t, int r, int b, int ol, int ot, int or, int ob) { f.scrollOnLayout(v, l, t, r, b, ol, ot, or, ob); }
    public static void S0(EditPreviewFragment f) { f.pauseIfPlaying(); }
    public static void m0(EditPreviewFragment f, int a, int b) { f.postTimelineIndex(a, b); }
    public static void z0(EditPreviewFragment f, int a, int b) { f.toggleLaneMute(a, b); }
    public static void p0(EditPreviewFragment f, int a, int b, int c, int d) { f.updateDurationFromPixel(a, b, c, d); }
    public static void j(boolean enabled) { resetFlag(enabled); }
    /**
     * Releases the touch lock so onTouch handles events again.
     */
    public static void o(EditPreviewFragment f) { f.clearTouchLock(); }
}
