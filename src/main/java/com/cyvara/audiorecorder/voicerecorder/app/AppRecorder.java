/*
 * Defines the app-wide recording interface: callers start, pause, resume and stop through it,
 * register AppRecorderCallback listeners for its events, and read the live waveform and duration.
 */
package com.cyvara.audiorecorder.voicerecorder.app;

import com.cyvara.audiorecorder.voicerecorder.IntArrayList;
import com.cyvara.audiorecorder.voicerecorder.audio.recorder.RecorderContract;

/**
 * The app-wide recorder: wraps the Recorder for the chosen format, keeps the live waveform and
 * stores the finished record.
 */
public interface AppRecorder {

    void addRecordingCallback(AppRecorderCallback callback);

    /**
     * Both registerCallback and setCallback add to the listener set rather than replace it, so
     * each listener must later be removed with removeRecordingCallback.
     */
    default void registerCallback(AppRecorderCallback callback) {
        addRecordingCallback(callback);
    }

    default void setCallback(AppRecorderCallback callback) {
        addRecordingCallback(callback);
    }

    void removeRecordingCallback(AppRecorderCallback callback);

    /**
     * Ignored while a recording runs, so the format changes only between recordings.
     */
    void setRecorder(RecorderContract.Recorder recorder);

    void startRecording(String path, int channelCount, int sampleRate, int bitrate);

    void pauseRecording();

    void resumeRecording();

    void stopRecording();

    default void pause() {
        pauseRecording();
    }

    /**
     * One amplitude (0..32767) per 40 ms of recorded time, the loudest tick in that slot.
     */
    IntArrayList getRecordingData();

    long getRecordingDuration();

    boolean isRecording();

    boolean isPaused();
}
