/*
 * Defines the recording events a screen can listen to. onStartRecord, onPauseRecord, onStopRecord
 * and onError each call their other names, so a listener that overrides one of them without
 * calling the default stops those other names from firing.
 */
package com.cyvara.audiorecorder.voicerecorder.app;

import com.cyvara.audiorecorder.voicerecorder.data.database.Record;
import com.cyvara.audiorecorder.voicerecorder.exception.AppException;

import java.io.File;

/**
 * Recording events from AppRecorder, delivered on the main thread. Screens name the same events
 * differently, so every method is a default: the first form of each event calls the others.
 */
public interface AppRecorderCallback {

    default void onStartRecord(File file) {
        onRecordingStarted();
        onFileCreated(file);
        onRecordingFileReady(file);
    }

    default void onRecordingStarted() {
    }

    default void onFileCreated(File file) {
    }

    default void onRecordingFileReady(File file) {
    }

    default void onPauseRecord() {
        onRecordingPaused();
    }

    default void onRecordingPaused() {
    }

    /**
     * Resume has only this one name and calls nothing else.
     */
    default void onResumeRecord() {
    }

    /**
     * mills is the recorder's duration so far, and amplitude is the raw value of this tick, not
     * the slot maximum kept for the waveform.
     */
    default void onRecordingProgress(long mills, int amplitude) {
    }

    /**
     * The record is the stored row for the file, or null when it could not be found.
     */
    default void onStopRecord(File file, Record record) {
        onRecordingStopped();
        onRecordingSaved(file, record);
    }

    default void onRecordingStopped() {
    }

    default void onRecordingSaved(File file, Record record) {
    }

    default void onError(AppException e) {
        onRecordingError(e);
    }

    default void onRecordingError(AppException e) {
    }
}
