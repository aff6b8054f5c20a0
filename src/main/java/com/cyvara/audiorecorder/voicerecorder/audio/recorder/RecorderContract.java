/*
 * Defines the two sides of a recording session. A Recorder is given one RecorderCallback, driven
 * through start, pause, resume and stop, and queried for its state and duration. The callback
 * hears of each of those changes, receives amplitude ticks, and is told of errors.
 */
package com.cyvara.audiorecorder.voicerecorder.audio.recorder;

import com.cyvara.audiorecorder.voicerecorder.exception.AppException;

import java.io.File;

/**
 * A Recorder writes one file at a time and reports to a single RecorderCallback on the main thread.
 */
public interface RecorderContract {

    interface RecorderCallback {
        void onStartRecord(File output);

        void onPauseRecord();

        void onResumeRecord();

        /**
         * Progress tick with the latest amplitude (0..32767). The elapsed time is read from
         * Recorder.getDuration().
         */
        void c(int amplitude);

        void onStopRecord(File output);

        void onError(AppException e);
    }

    interface Recorder {
        void setRecorderCallback(RecorderCallback callback);

        void startRecording(int channelCount, int sampleRate, int bitrate, String outputPath);

        void pauseRecording();

        void resumeRecording();

        void stopRecording();

        boolean isRecording();

        boolean isPaused();

        /**
         * Recorded time in milliseconds, paused time excluded.
         */
        long getDuration();

        /**
         * Only forwards to pauseRecording, so implementations override that method and both names
         * behave the same.
         */
        default void pause() {
            pauseRecording();
        }
    }
}
