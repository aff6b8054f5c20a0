/*
 * Sits between one Recorder and many screens: it is the Recorder's callback, keeps the listener
 * list and builds the slot waveform from amplitude ticks. Each dispatch loops over a copy of the
 * list, so a listener may add or remove itself while it is being called. A stop captures the
 * duration and waveform on the calling thread, updates the database on the BackgroundQueue, then
 * notifies on the main thread.
 */
package com.cyvara.audiorecorder.voicerecorder.app;

import com.cyvara.audiorecorder.voicerecorder.BackgroundQueue;
import com.cyvara.audiorecorder.voicerecorder.IntArrayList;
import com.cyvara.audiorecorder.voicerecorder.app.info.RecordInfo;
import com.cyvara.audiorecorder.voicerecorder.audio.AudioDecoder;
import com.cyvara.audiorecorder.voicerecorder.audio.recorder.RecorderContract;
import com.cyvara.audiorecorder.voicerecorder.data.Prefs;
import com.cyvara.audiorecorder.voicerecorder.data.PrefsImpl;
import com.cyvara.audiorecorder.voicerecorder.data.database.LocalRepository;
import com.cyvara.audiorecorder.voicerecorder.data.database.LocalRepositoryImpl;
import com.cyvara.audiorecorder.voicerecorder.data.database.Record;
import com.cyvara.audiorecorder.voicerecorder.exception.AppException;
import com.cyvara.audiorecorder.voicerecorder.util.AndroidUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Listens to the active Recorder and fans its events out to every AppRecorderCallback. On stop,
 * the record made active by RecordingService is updated on the queue with the file's info and
 * the collected waveform before onStopRecord is sent.
 */
public class AppRecorderImpl implements AppRecorder, RecorderContract.RecorderCallback {

    public static volatile AppRecorderImpl instance;

    public RecorderContract.Recorder recorder;
    public String recordingPath;
    public final LocalRepository localRepository;
    public final BackgroundQueue queue;
    public final Prefs prefs;
    public final List<AppRecorderCallback> callbacks = new ArrayList<>();
    /**
     * recordingData holds the finished slots, and slotMax is the loudest amplitude seen in the
     * slot still open; onStartRecord resets both.
     */
    public IntArrayList recordingData = new IntArrayList();
    public int slotMax;

    public AppRecorderImpl(RecorderContract.Recorder recorder, LocalRepositoryImpl localRepository,
                           BackgroundQueue queue, PrefsImpl prefs) {
        this.localRepository = localRepository;
        this.queue = queue;
        this.prefs = prefs;
        // this.recorder is still null here, so isRecording() is false and the first Recorder is
        // always accepted and gets this object as its callback.
        setRecorder(recorder);
    }

    @Override
    public void addRecordingCallback(AppRecorderCallback callback) {
        // Null and duplicate listeners are ignored, so each listener gets every event once.
        if (callback != null && !callbacks.contains(callback)) {
            callbacks.add(callback);
        }
    }

    @Override
    public void removeRecordingCallback(AppRecorderCallback callback) {
        callbacks.remove(callback);
    }

    @Override
    public void setRecorder(RecorderContract.Recorder recorder) {
        if (recorder == null || recorder == this.recorder || isRecording()) {
            return;
        }
        this.recorder = recorder;
        recorder.setRecorderCallback(this);
    }

    @Override
    public void startRecording(String path, int channelCount, int sampleRate, int bitrate) {
        if (!recorder.isRecording()) {
            // The path is kept only when a recording actually starts; a start while one is
            // recording is ignored.
            recordingPath = path;
            recorder.startRecording(channelCount, sampleRate, bitrate, path);
        }
    }

    @Override
    public void pauseRecording() {
        recorder.pauseRecording();
    }

    @Override
    public void resumeRecording() {
        recorder.resumeRecording();
    }

    @Override
    public void stopRecording() {
        recorder.stopRecording();
    }

    @Override
    public IntArrayList getRecordingData() {
        return recordingData;
    }

    @Override
    public long getRecordingDuration() {
        return recorder.getDuration();
    }

    @Override
    public boolean isRecording() {
        return recorder != null && recorder.isRecording();
    }

    @Override
    public boolean isPaused() {
        return recorder != null && recorder.isPaused();
    }

    @Override
    public void onStartRecord(File output) {
        recordingData = new IntArrayList();
        slotMax = 0;
        for (AppRecorderCallback cb : new ArrayList<>(callbacks)) {
            cb.onStartRecord(output);
        }
    }

    @Override
    public void onPauseRecord() {
        for (AppRecorderCallback cb : new ArrayList<>(callbacks)) {
            cb.onPauseRecord();
        }
    }

    @Override
    public void onResumeRecord() {
        for (AppRecorderCallback cb : new ArrayList<>(callbacks)) {
            cb.onResumeRecord();
        }
    }

    @Override
    public void c(int amplitude) {
        long mills = recorder.getDuration();
        slotMax = Math.max(slotMax, amplitude);
        // Closes every slot whose end the duration has passed, so a gap spanning several slots
        // gives the first slot the peak and the rest 0. With 40 ms slots, an empty list and mills
        // 125 adds slotMax, then 0 and 0, and stops at 160 > 125.
        while ((recordingData.size + 1) * AudioDecoder.SLOT_MS <= mills) {
            recordingData.add(slotMax);
            slotMax = 0;
        }
        for (AppRecorderCallback cb : new ArrayList<>(callbacks)) {
            cb.onRecordingProgress(mills, amplitude);
        }
    }

    @Override
    public void onStopRecord(File output) {
        // The duration and a trimmed copy of the waveform are taken before posting, because a new
        // recording started before the queue runs replaces recordingData.
        long durationMs = recorder.getDuration();
        int[] amps = Arrays.copyOf(recordingData.values, recordingData.size);
        queue.post(() -> {
            // The record to update is the one stored as active in the settings; if it is missing,
            // nothing is written and the listeners get null.
            Record record = localRepository.getRecord((int) prefs.getActiveRecord());
            if (record != null) {
                RecordInfo info = AudioDecoder.readRecordInfo(output);
                // The duration comes from the file when it has one, and otherwise from the
                // recorder's milliseconds times 1000.
                long duration = info.duration > 0 ? info.duration : durationMs * 1000;
                // Keeps the id, name, dates, bookmark flag and list time of the stored row, and
                // takes the path, format, size, audio parameters and waveform from the new file.
                record = new Record(record.getId(), record.getName(), duration, record.getCreated(),
                        record.getAdded(), record.getRemoved(), output.getAbsolutePath(), info.format,
                        output.length(), info.sampleRate, info.channelCount, info.bitrate,
                        record.isBookmarked(), false, amps, record.getListTime());
                localRepository.updateRecord(record);
            }
            // A final copy for the lambda below, since record is reassigned above.
            Record saved = record;
            AndroidUtils.runOnUiThread(() -> {
                for (AppRecorderCallback cb : new ArrayList<>(callbacks)) {
                    cb.onStopRecord(output, saved);
                }
            });
        });
    }

    @Override
    public void onError(AppException e) {
        for (AppRecorderCallback cb : new ArrayList<>(callbacks)) {
            cb.onError(e);
        }
    }
}
