// Written for this project from its callers (not the vendor's code).
package com.huawei.hms.audioeditor.ui.editor.panel.fragments;

import android.media.MediaRecorder;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import com.huawei.hms.audioeditor.sdk.util.SmartLog;
import com.huawei.hms.audioeditor.ui.R;
import com.huawei.hms.audioeditor.ui.common.BaseFragment;
import com.huawei.hms.audioeditor.ui.common.utils.DateTimeUtil;
import com.huawei.hms.audioeditor.ui.common.utils.ToastBuilder;
import com.huawei.hms.audioeditor.ui.common.widget.AudioColumnView;
import com.huawei.hms.audioeditor.ui.trackview.EditorViewModel;

import java.io.File;
import java.io.IOException;

import unnamed.FragmentPanelRunnable;
import unnamed.RecorderPanelClickListener;

/**
 * Records a new take from the microphone (RECORD_AUDIO is asked for by the menu) into the
 * cache and, on confirm, puts it on a new lane at the playhead.
 */
public class AudioRecorderPanelFragment extends BaseFragment {
    private static final String TAG = "AudioRecorderPanel";
    /**
     * The timer text and the level view are refreshed every 200 ms, about five times a second,
     * while recording.
     */
    private static final long TICK_MS = 200L;

    /**
     * Bound to the main looper, so ticks and the delayed confirm run on the UI thread;
     * stopRecording clears everything pending on it.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private EditorViewModel editorViewModel;
    private TextView timeText;
    private ImageView recordButton;
    private TextView retryText;
    private AudioColumnView levelView;
    private MediaRecorder recorder;
    /**
     * The current recording's file; it is null when there is nothing to keep, including after a
     * failed stop.
     */
    private File take;
    /**
     * Taken from elapsedRealtime, so a change to the wall clock does not skew the shown duration.
     */
    private long startClock;
    /**
     * True only between a successful start and the next stopRecording; it guards both the ticks
     * and stopRecording.
     */
    private boolean recording;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_audio_recorder_panel;
    }

    @Override
    public void initView(View view) {
        ((TextView) view.findViewById(R.id.tv_panel_nav_title)).setText(R.string.add_recording);
        timeText = view.findViewById(R.id.tv_time);
        recordButton = view.findViewById(R.id.iv_play);
        retryText = view.findViewById(R.id.retry);
        retryText.setText(R.string.record_again);
        levelView = view.findViewById(R.id.audio_column_view);
        timeText.setText(DateTimeUtil.formatLocalTime(0));
    }

    @Override
    public void initData() {
        editorViewModel = new ViewModelProvider(requireActivity(), viewModelFactory).get(EditorViewModel.class);
    }

    @Override
    public void initListener() {
        recordButton.setOnClickListener(new RecorderPanelClickListener(this, 0));
        requireView().findViewById(R.id.iv_panel_cancel).setOnClickListener(new RecorderPanelClickListener(this, 1));
        requireView().findViewById(R.id.iv_panel_sure).setOnClickListener(new RecorderPanelClickListener(this, 2));
        retryText.setOnClickListener(new RecorderPanelClickListener(this, 3));
    }

    private void startRecording() {
        // The millisecond timestamp in the name gives each take in the cache directory its own
        // file.
        take = new File(requireContext().getCacheDir(), "take_" + System.currentTimeMillis() + ".m4a");
        try {
            recorder = new MediaRecorder();
            // MediaRecorder needs source, output format, encoder, output file, prepare, then
            // start, in this order; any other order throws IllegalStateException, which the catch
            // below handles.
            recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            recorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
            recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
            recorder.setOutputFile(take.getAbsolutePath());
            recorder.prepare();
            recorder.start();
        } catch (IOException | RuntimeException e) {
            SmartLog.e(TAG, "start failed: " + e.getMessage());
            releaseRecorder();
            ToastBuilder.makeText(requireContext(), getString(R.string.text_to_audio_error_7)).show();
            return;
        }
        // State and UI change only after start has succeeded.
        recording = true;
        startClock = SystemClock.elapsedRealtime();
        levelView.start();
        recordButton.setSelected(true);
        retryText.setVisibility(View.GONE);
        // The first tick runs at once; o reposts itself every TICK_MS for as long as recording
        // stays true.
        handler.post(new FragmentPanelRunnable(this, 0));
    }

    /** Stops the recorder; the take is kept for confirm. */
    private void stopRecording() {
        // Makes repeated calls from discardTake, confirm and the lifecycle callbacks do nothing.
        if (!recording) {
            return;
        }
        recording = false;
        // Removes the pending ticks before the recorder is released, so no tick reads a released
        // recorder.
        handler.removeCallbacksAndMessages(null);
        try {
            // stop throws a RuntimeException when no usable audio was captured; the take is then
            // dropped so confirm adds nothing.
            recorder.stop();
        } catch (RuntimeException e) {
            SmartLog.e(TAG, "stop failed: " + e.getMessage());
            take = null;
        }
        // Released on both the success path and the failure path.
        releaseRecorder();
        levelView.stop();
        recordButton.setSelected(false);
        retryText.setVisibility(View.VISIBLE);
    }

    private void releaseRecorder() {
        if (recorder != null) {
            recorder.release();
            recorder = null;
        }
    }

    /**
     * Stops any recording, deletes the take's file and resets the timer, leaving the panel as it
     * was when freshly opened.
     */
    private void discardTake() {
        stopRecording();
        if (take != null) {
            take.delete();
            take = null;
        }
        timeText.setText(DateTimeUtil.formatLocalTime(0));
        retryText.setVisibility(View.GONE);
    }

    private void confirm() {
        stopRecording();
        // take is cleared before navigating, because hiding or destroying this panel calls
        // discardTake, which would otherwise delete the file about to be added.
        File file = take;
        take = null;
        navigator.navigate(R.id.audioEditMenuFragment, null);
        // Empty or missing output is skipped; File.length() returns 0 for a missing file.
        if (file != null && file.length() > 0) {
            // Posted 100 ms later, after the navigation to the menu.
            handler.postDelayed(() -> handleRecordResult(this, file.getAbsolutePath()), 100);
        }
    }

    private void addToTimeline(String path) {
        if (editorViewModel != null) {
            editorViewModel.addAudio(new File(path).getName(), path, false);
            // Saved right after the clip is added to the timeline.
            editorViewModel.save();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Hiding the panel throws away any take that was not confirmed.
        if (hidden) {
            discardTake();
        }
    }

    @Override
    public void onDestroyView() {
        // Releases the recorder and deletes an unconfirmed take before the view goes away.
        discardTake();
        super.onDestroyView();
    }

    /** Record button: start, or stop when recording. */
    public static void n0(AudioRecorderPanelFragment f, View v) {
        // Toggles recording; a new start first discards the previous take and its file.
        if (f.recording) {
            f.stopRecording();
        } else {
            f.discardTake();
            f.startRecording();
        }
    }

    /** Cancel: throw the take away and go back to the menu. */
    public static void m(AudioRecorderPanelFragment f, View v) {
        f.discardTake();
        f.navigator.navigate(R.id.audioEditMenuFragment, null);
    }

    public static void n(AudioRecorderPanelFragment f, View v) {
        f.confirm();
    }

    /** Record again. */
    public static void p(AudioRecorderPanelFragment f, View v) {
        f.discardTake();
    }

    public static void m0(AudioRecorderPanelFragment f, View v) {
        f.stopRecording();
    }

    /** Timer tick while recording. */
    public static void o(AudioRecorderPanelFragment f) {
        if (f.recording) {
            // getMaxAmplitude reports the peak since the previous call, so each tick shows the
            // level over the last 200 ms; with no recorder it is 0.
            int amplitude = f.recorder == null ? 0 : f.recorder.getMaxAmplitude();
            i(f, SystemClock.elapsedRealtime() - f.startClock, amplitude);
            f.handler.postDelayed(new FragmentPanelRunnable(f, 0), TICK_MS);
        }
    }

    public static void p0(AudioRecorderPanelFragment f) {
        f.stopRecording();
    }

    public static void i(AudioRecorderPanelFragment f, long elapsedMillis, int amplitude) {
        f.timeText.setText(DateTimeUtil.formatLocalTime(elapsedMillis));
        // Maps the amplitude onto opacity from 0.4 to 1.0. For example, 0 gives 0.4, 16384 gives
        // about 0.7, and 32767 or more is capped at 1.0.
        f.levelView.setAlpha(0.4f + 0.6f * Math.min(1f, amplitude / 32767f));
    }

    /**
     * Adds the recorded file at path to the timeline.
     */
    public static void handleRecordResult(AudioRecorderPanelFragment f, String path) {
        f.addToTimeline(path);
    }
}
