// Written for this project from its callers (not the vendor's code).
package com.huawei.hms.audioeditor.ui.trackview;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.huawei.hms.audioeditor.sdk.HAETimeLine;
import com.huawei.hms.audioeditor.sdk.HuaweiAudioEditor;
import com.huawei.hms.audioeditor.sdk.VoiceTypeCommon;
import com.huawei.hms.audioeditor.sdk.asset.HAEAsset;
import com.huawei.hms.audioeditor.sdk.asset.HAEAudioAsset;
import com.huawei.hms.audioeditor.sdk.engine.audio.OrientationPoint;
import com.huawei.hms.audioeditor.sdk.lane.HAEAudioLane;
import com.huawei.hms.audioeditor.ui.api.AudioInfo;
import com.huawei.hms.audioeditor.ui.editor.trackview.fragment.EditPreviewFragment;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * The editor screen's shared state: the project (HuaweiAudioEditor), selection, playhead,
 * zoom and the track data the preview draws. Times are in ms. The engine plays no sound, so
 * playback here is a clock that moves the playhead over the timeline.
 */
public class EditorViewModel extends AndroidViewModel {
    /** Milliseconds per timeline scale step. */
    public static final long UNIT_MS = 1000L;
    /**
     * Playhead update period while playing; play() also uses it as the tolerance for deciding the
     * playhead is already at the end.
     */
    private static final long TICK_MS = 40L;
    /**
     * Zoom factors indexed by scaleIndex; index 1 (1x) is the default.
     */
    private static final float[] ZOOM = {0.5f, 1f, 2f, 4f};

    private HuaweiAudioEditor editor;
    private TrackAssetManager trackAssetManager;
    private EditPreviewFragment editPreviewFragment;
    /**
     * When false, save() does nothing and returns false.
     */
    private boolean saveDraft = true;
    private boolean replay;
    /**
     * Together with rangeEnd, the play range; a rangeEnd of -1 means play to the end of the
     * timeline.
     */
    private long rangeStart;
    private long rangeEnd = -1;
    /**
     * -1 means no index is selected; clearSelection restores it.
     */
    private int selectedIndex = -1;
    private HAEAudioLane selectedLane;
    private int playStateCode;

    private final MutableLiveData<HuaweiAudioEditor> editorData = new MutableLiveData<>();
    private final MutableLiveData<Long> timeChange = new MutableLiveData<>();
    private final MutableLiveData<Long> voiceTypeChange = new MutableLiveData<>();
    private final MutableLiveData<Long> currentTime = new MutableLiveData<>(0L);
    /**
     * Starts at UNIT_MS, the ms per scale step, and is not changed here.
     */
    private final MutableLiveData<Long> currentPosition = new MutableLiveData<>(UNIT_MS);
    private final MutableLiveData<List<HAEAudioAsset>> audioList = new MutableLiveData<>();
    private final MutableLiveData<Boolean> muteVisible = new MutableLiveData<>();
    private final MutableLiveData<Boolean> muteLane = new MutableLiveData<>();
    /**
     * Set by setSelectedLane from its keep flag.
     */
    private final MutableLiveData<Boolean> keepSelection = new MutableLiveData<>(false);
    private final MutableLiveData<Boolean> playing = new MutableLiveData<>(false);
    /**
     * "" stands for no selection; setSelectedUuid maps null to it.
     */
    private final MutableLiveData<String> selectedUuid = new MutableLiveData<>("");
    private final MutableLiveData<String> invalidateUuid = new MutableLiveData<>();
    private final MutableLiveData<String> stop = new MutableLiveData<>();
    private final MutableLiveData<C> trackData = new MutableLiveData<>();
    /**
     * Playhead as a fraction from 0 to 1 of the timeline duration.
     */
    private final MutableLiveData<Double> progress = new MutableLiveData<>(0d);
    private final MutableLiveData<Double> pxPerUnit = new MutableLiveData<>();
    /**
     * Starts at 1, matching the 1x zoom the constructor applies.
     */
    private final MutableLiveData<Integer> scaleIndex = new MutableLiveData<>(1);
    private final MutableLiveData<Integer> timelineIndex = new MutableLiveData<>();
    private final MutableLiveData<Integer> dubbingState = new MutableLiveData<>();

    /**
     * Main-looper handler, so tick runs on the main thread and may call setValue directly.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Uptime and timeline position at the moment play() started; tick derives the playhead from
     * these two.
     */
    private long playStartClock;
    private long playStartTime;
    private long playEnd;
    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            // Uses elapsed uptime rather than counting ticks, so late ticks do not slow the
            // playhead: started at 2000 ms with the clock at 10000, a tick at clock 10600 gives
            // 2600.
            long t = playStartTime + SystemClock.uptimeMillis() - playStartClock;
            // At the end the playhead is clamped to playEnd, playback is paused and stop fires so
            // observers know playback has finished.
            if (t >= playEnd) {
                setCurrentTime(playEnd);
                pause();
                stop.setValue("");
                return;
            }
            setCurrentTime(t);
            // Reschedules itself; only pause() or onCleared removing it ends the loop.
            handler.postDelayed(this, TICK_MS);
        }
    };

    /**
     * Weak so that a cleared screen model can be collected; initEditor sets it.
     */
    private static java.lang.ref.WeakReference<EditorViewModel> current = new java.lang.ref.WeakReference<>(null);

    /** The model of the open editor screen, for models that are not given it. */
    public static EditorViewModel current() {
        return current.get();
    }

    public EditorViewModel(@NonNull Application application) {
        super(application);
        // Start at the 1x zoom, matching scaleIndex's default of 1.
        pxPerUnit.setValue(basePxPerUnit() * ZOOM[1]);
    }

    private double basePxPerUnit() {
        // 80 dp per scale step; on a screen with density 2.75 that is 220 px per second at 1x.
        return 80 * getApplication().getResources().getDisplayMetrics().density;
    }

    /** Opens the draft with that id, or a new project holding the given files, one per lane. */
    public void initEditor(String draftId, List<AudioInfo> files, boolean saveDraft) {
        this.saveDraft = saveDraft;
        // Registers this model for current() before anything else, so models without a reference
        // can find it.
        current = new java.lang.ref.WeakReference<>(this);
        editor = HuaweiAudioEditor.create(getApplication(), draftId);
        // Files are added only when the opened project has no assets, so reopening a saved draft
        // does not add them twice.
        if (files != null && editor.getTimeLine().getAllAssets().isEmpty()) {
            for (AudioInfo info : files) {
                // Null entries and paths that are not existing regular files are skipped; each
                // accepted file goes on its own new lane at time 0.
                if (info != null && info.getAudioPath() != null && new File(info.getAudioPath()).isFile()) {
                    addAudio(info.getAudioName(), info.getAudioPath(), true);
                }
            }
            // The project takes the first file's name only when it has no name yet.
            if (TextUtils.isEmpty(editor.getName()) && !files.isEmpty() && files.get(0) != null) {
                editor.setName(files.get(0).getAudioName());
            }
        }
        // Publishes the editor, then refreshTimeline pushes the tracks and assets to the preview.
        editorData.setValue(editor);
        refreshTimeline();
    }

    public HuaweiAudioEditor getEditor() {
        return editor;
    }

    public LiveData<HuaweiAudioEditor> getEditorData() {
        return editorData;
    }

    public HAETimeLine getTimeLine() {
        return editor == null ? null : editor.getTimeLine();
    }

    public void setEditPreviewFragment(EditPreviewFragment fragment) {
        this.editPreviewFragment = fragment;
        // Refreshes so a newly attached preview receives the current track data at once.
        refreshTimeline();
    }

    public EditPreviewFragment getEditPreviewFragment() {
        return editPreviewFragment;
    }

    public void setTrackAssetManager(TrackAssetManager manager) {
        this.trackAssetManager = manager;
        // Rebuilds at once; until a manager is set, rebuildTracks does nothing.
        rebuildTracks();
    }

    public TrackAssetManager getTrackAssetManager() {
        return trackAssetManager;
    }

    // --- data the preview observes ---

    public LiveData<Long> getTimeChangeData() {
        return timeChange;
    }

    public LiveData<List<HAEAudioAsset>> getAudioListData() {
        return audioList;
    }

    public LiveData<Boolean> getMuteVisibleData() {
        return muteVisible;
    }

    public LiveData<Boolean> getMuteLaneData() {
        return muteLane;
    }

    public LiveData<Long> getVoiceTypeChangeData() {
        return voiceTypeChange;
    }

    /** The selected asset's uuid; the preview highlights it and selects its lane. */
    public LiveData<String> getSeekData() {
        // Same LiveData as getSelectedUuid().
        return selectedUuid;
    }

    public LiveData<C> getScaleData() {
        // A new C is published after every rebuildTracks.
        return trackData;
    }

    /** Playhead position as a fraction of the timeline. */
    public LiveData<Double> getPlayStateData() {
        return progress;
    }

    public LiveData<Integer> getScaleIndexData() {
        return scaleIndex;
    }

    /** Pixels per scale step ({@link #UNIT_MS}) at the current zoom. */
    public LiveData<Double> getDurationData() {
        return pxPerUnit;
    }

    public LiveData<Long> getCurrentTimeData() {
        return currentTime;
    }

    /** Milliseconds per scale step. */
    public LiveData<Long> getCurrentPosition() {
        return currentPosition;
    }

    public LiveData<String> getInvalidateUuidData() {
        return invalidateUuid;
    }

    public LiveData<String> getStopData() {
        return stop;
    }

    public MutableLiveData<Boolean> getKeepSelectionData() {
        return keepSelection;
    }

    public MutableLiveData<Integer> getTimelineIndexData() {
        return timelineIndex;
    }

    public LiveData<Boolean> getPlayingData() {
        return playing;
    }

    public LiveData<Integer> getDubbingStateData() {
        return dubbingState;
    }

    // --- zoom ---

    public void setScaleIndex(int index) {
        // Clamps to the table: index 7 gives 3 (4x) and -2 gives 0 (0.5x); the clamped index is
        // what observers receive.
        int i = Math.max(0, Math.min(ZOOM.length - 1, index));
        pxPerUnit.setValue(basePxPerUnit() * ZOOM[i]);
        scaleIndex.setValue(i);
    }

    // --- selection ---

    public MutableLiveData<String> getSelectedUuid() {
        return selectedUuid;
    }

    public void setSelectedUuid(String uuid) {
        // Null is stored as ""; an unchanged value is not set again, so observers do not see the
        // same selection twice.
        String v = uuid == null ? "" : uuid;
        if (!v.equals(selectedUuid.getValue())) {
            selectedUuid.setValue(v);
        }
    }

    public void setSelectedId(String id) {
        setSelectedUuid(id);
    }

    public boolean hasSelectedUuid() {
        return !TextUtils.isEmpty(selectedUuid.getValue());
    }

    public boolean hasSelectedId() {
        return hasSelectedUuid();
    }

    public boolean hasSelection() {
        // A selected lane counts as a selection even with no asset uuid.
        return hasSelectedUuid() || selectedLane != null;
    }

    public void setSelectedIndex(int index) {
        selectedIndex = index;
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }

    public void setSelectedLane(HAEAudioLane lane, boolean keep) {
        selectedLane = lane;
        // selectedLane is plain state; only the keep flag reaches observers.
        keepSelection.setValue(keep);
    }

    /** Forgets the selected lane and index; the selected uuid itself is left alone. */
    public void clearSelection() {
        selectedLane = null;
        selectedIndex = -1;
    }

    public List<HAEAsset> getAssets() {
        // A fresh empty list when there is no editor, otherwise the timeline's own list.
        return editor == null ? new ArrayList<>() : editor.getTimeLine().getAllAssets();
    }

    public List<HAEAudioAsset> getAudioAssets() {
        List<HAEAudioAsset> out = new ArrayList<>();
        for (HAEAsset a : getAssets()) {
            if (a instanceof HAEAudioAsset) {
                out.add((HAEAudioAsset) a);
            }
        }
        return out;
    }

    /**
     * The asset the panels work on: the selected one, else the one under the playhead, else the
     * first.
     */
    public HAEAsset getSelectedAsset() {
        List<HAEAsset> all = getAssets();
        String uuid = selectedUuid.getValue();
        // A matching selected uuid wins over the playhead.
        for (HAEAsset a : all) {
            if (a.getUuid().equals(uuid)) {
                return a;
            }
        }
        long t = getCurrentTime();
        // The playhead match is half-open: with pieces at 0–3000 and 3000–5000, a playhead at 3000
        // picks the second. The first asset is the last fallback; the result is null only with no
        // assets.
        for (HAEAsset a : all) {
            if (t >= a.getStartTime() && t < a.getEndTime()) {
                return a;
            }
        }
        return all.isEmpty() ? null : all.get(0);
    }

    public HAEAsset getAsset() {
        return getSelectedAsset();
    }

    public boolean isEmpty() {
        return getAssets().isEmpty();
    }

    // --- editing ---

    /** Adds the file on a new lane, at the start or at the playhead. */
    public HAEAudioAsset addAudio(String name, String path, boolean atStart) {
        if (editor == null || path == null) {
            return null;
        }
        // Each added file gets a new lane, and that lane's index becomes the position shared
        // through TrackPositionHolder.
        HAEAudioLane lane = editor.appendAudioLane();
        HAEAudioAsset asset = lane.appendAudioAsset(path, atStart ? 0 : getCurrentTime());
        // Without a name, the file name of the path is used.
        asset.setAudioName(name == null ? new File(path).getName() : name);
        TrackPositionHolder.getInstance().position = lane.getIndex();
        refreshTimeline();
        return asset;
    }

    public boolean setSpeedAndPitch(Float speed, Float pitch) {
        HAEAsset a = getSelectedAsset();
        // Rejects non-audio assets and null, zero or negative values, leaving the asset unchanged.
        if (!(a instanceof HAEAudioAsset) || speed == null || pitch == null || speed <= 0 || pitch <= 0) {
            return false;
        }
        ((HAEAudioAsset) a).setSpeed(speed, pitch);
        updateAsset(a.getUuid());
        return true;
    }

    public void setFadeInOut(int fadeInMs, int fadeOutMs) {
        HAEAsset a = getSelectedAsset();
        if (a instanceof HAEAudioAsset) {
            HAEAudioAsset audio = (HAEAudioAsset) a;
            // The times are stored on the asset and also applied as its fade effect; non-audio
            // assets are passed over without a report.
            audio.setFadeInTimeMs(fadeInMs);
            audio.setFadeOutTimeMs(fadeOutMs);
            audio.setFadeEffect(fadeInMs, fadeOutMs);
            updateAsset(a.getUuid());
        }
    }

    public OrientationPoint getOrientationPoint() {
        HAEAsset a = getSelectedAsset();
        // Null when the working asset is not audio.
        return a instanceof HAEAudioAsset ? ((HAEAudioAsset) a).getOrientationPoint() : null;
    }

    public boolean setOrientation(OrientationPoint point) {
        HAEAsset a = getSelectedAsset();
        if (!(a instanceof HAEAudioAsset) || point == null) {
            return false;
        }
        ((HAEAudioAsset) a).setOrientationPoint(point);
        updateAsset(a.getUuid());
        return true;
    }

    /** Applies the effect type to the working asset; true when it changed. */
    public boolean isEffectChanged(int tabIndex, int type) {
        HAEAsset a = getSelectedAsset();
        // Returns false without refreshing when the asset already has that type.
        if (!(a instanceof HAEAudioAsset) || ((HAEAudioAsset) a).getSoundType() == type) {
            return false;
        }
        ((HAEAudioAsset) a).changeSoundType(type);
        updateAsset(a.getUuid());
        return true;
    }

    /** Applies the voice type to the working asset; true when it changed. */
    public boolean isVoiceTypeChanged(VoiceTypeCommon type) {
        HAEAsset a = getSelectedAsset();
        if (!(a instanceof HAEAudioAsset) || type == null || ((HAEAudioAsset) a).getVoiceType() == type) {
            return false;
        }
        ((HAEAudioAsset) a).changeVoiceType(type);
        // Observers get the enum's ordinal as a long, before the asset refresh.
        voiceTypeChange.setValue((long) type.ordinal());
        updateAsset(a.getUuid());
        return true;
    }

    public void setName(String name) {
        if (editor != null) {
            editor.setName(name);
        }
    }

    /** Saves the project as a draft unless the editor was opened without drafts. */
    public boolean save() {
        // False with no editor or with drafts off; otherwise the engine's save result.
        return editor != null && saveDraft && editor.saveProject(null);
    }

    public void updateDubbingState(int state, boolean refresh) {
        // refresh chooses whether the preview also rebuilds its tracks and asset list.
        dubbingState.setValue(state);
        if (refresh) {
            refreshTimeline();
        }
    }

    public void updateAsset(String uuid) {
        // Marks one asset for redraw, then refreshes the tracks and zoom without re-sending the
        // asset list.
        invalidateUuid.setValue(uuid);
        updateTimeLine();
    }

    public void setPlayState(int state) {
        playStateCode = state;
    }

    public int getPlayState() {
        return playStateCode;
    }

    // --- timeline refresh ---

    /** Rebuilds the track rows and the zoom; the asset list the preview shows is not re-sent. */
    public void updateTimeLine() {
        rebuildTracks();
        Double px = pxPerUnit.getValue();
        // Setting the same value again notifies zoom observers so they redraw; with no value yet,
        // the 1x width is used.
        pxPerUnit.setValue(px == null ? basePxPerUnit() : px);
    }

    /** Re-sends the asset list, which makes the preview rebuild everything. */
    public void refreshTimeline() {
        rebuildTracks();
        audioList.setValue(getAudioAssets());
        // The mute control is shown only when there is at least one asset.
        muteVisible.setValue(!getAssets().isEmpty());
    }

    public void notifyDataChanged() {
        refreshTimeline();
    }

    private void rebuildTracks() {
        if (trackAssetManager == null || editor == null) {
            return;
        }
        List<TrackAssetManager.AssetTrack> tracks = new ArrayList<>();
        for (HAEAudioLane lane : editor.getTimeLine().getAllAudioLane()) {
            // One track per lane, with the lane's assets and an id of "lane" plus the index, e.g.
            // "lane2".
            TrackAssetManager.AssetTrack track = new TrackAssetManager.AssetTrack(lane.getIndex(), lane.getAssets(), 1);
            track.laneIndex = lane.getIndex();
            track.lineIndex = lane.getIndex();
            track.id = "lane" + lane.getIndex();
            tracks.add(track);
        }
        // The shared group list is cleared and refilled in place, so holders of the manager see
        // the new tracks, and then a new C is published.
        trackAssetManager.getGroups().tracks.clear();
        trackAssetManager.getGroups().tracks.addAll(tracks);
        trackData.setValue(new C(trackAssetManager));
    }

    // --- playhead and playback ---

    public long getCurrentTime() {
        Long t = currentTime.getValue();
        return t == null ? 0 : t;
    }

    public void setCurrentTime(long time) {
        // Negative times become 0; the engine is sought even when the value has not changed.
        long t = Math.max(0, time);
        if (editor != null) {
            editor.seekTimeLine(t);
        }
        Long old = currentTime.getValue();
        // currentTime is only set again on a change, so observers are not told the same time
        // twice.
        if (old == null || old != t) {
            currentTime.setValue(t);
        }
        long duration = getDuration();
        // Example: 4500 of 9000 ms gives 0.5; a time past the end gives 1; a zero duration gives
        // 0.
        progress.setValue(duration <= 0 ? 0d : Math.min(1d, (double) t / duration));
    }

    public long getDuration() {
        return editor == null ? 0 : editor.getTimeLine().getDuration();
    }

    /** Moves the playhead and tells the preview to follow. */
    public void seek(long time) {
        setCurrentTime(time);
        // setCurrentTime alone does not fire timeChange; only seek asks the preview to follow.
        timeChange.setValue(getCurrentTime());
    }

    public boolean isPlaying() {
        return Boolean.TRUE.equals(playing.getValue());
    }

    public void play() {
        // The end is the replay range's end when one is set, else the duration; nothing happens
        // with no editor or an empty timeline.
        long end = rangeEnd >= 0 ? rangeEnd : getDuration();
        if (editor == null || end <= 0) {
            return;
        }
        // A playhead within one tick of the end restarts: with end 10000, 9970 ≥ 9960 restarts at
        // rangeStart when replaying, else at 0, while 9900 plays on from 9900.
        long from = getCurrentTime() >= end - TICK_MS ? (replay ? rangeStart : 0) : getCurrentTime();
        setCurrentTime(from);
        editor.playTimeLine(from, end);
        playEnd = end;
        playStartTime = from;
        playStartClock = SystemClock.uptimeMillis();
        playing.setValue(true);
        // Removing pending ticks first keeps a second play() from running two loops.
        handler.removeCallbacks(tick);
        handler.postDelayed(tick, TICK_MS);
    }

    public void pause() {
        handler.removeCallbacks(tick);
        if (editor != null) {
            editor.pauseTimeLine();
        }
        // playing only changes on a real change, so pausing while stopped notifies nobody.
        if (isPlaying()) {
            playing.setValue(false);
        }
    }

    /** Replay loops over [start, end]; off plays to the end of the timeline. */
    public void setReplayRange(boolean on, long start, long end) {
        replay = on;
        // Turning replay off clears the range, so play() runs to the end of the timeline.
        rangeStart = on ? start : 0;
        rangeEnd = on ? end : -1;
    }

    public void setReplayState(Boolean on) {
        replay = Boolean.TRUE.equals(on);
        // Turning replay on keeps the previous range; turning it off drops the end, and rangeStart
        // is read only while replay is on.
        if (!replay) {
            rangeEnd = -1;
        }
    }

    public boolean isReplay() {
        return replay;
    }

    @Override
    protected void onCleared() {
        // Stops the tick loop so the main handler holds no runnable referring to this model, and
        // drops the fragment reference.
        handler.removeCallbacks(tick);
        editPreviewFragment = null;
        super.onCleared();
    }
}
