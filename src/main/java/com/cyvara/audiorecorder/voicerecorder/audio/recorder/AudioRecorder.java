/*
 * Records the microphone to a file through one MediaRecorder held in a, with a process-wide
 * instance from getInstance. Each control method checks a and paused first, so calls made out of
 * order return with no effect and no callback. Pause and stop add the stretch since c to d, and
 * startTicks resets c at start and resume, so paused time is not counted. The single callback h is
 * optional and is checked for null before each event.
 */
package com.cyvara.audiorecorder.voicerecorder.audio.recorder;

import android.media.MediaRecorder;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.cyvara.audiorecorder.voicerecorder.exception.CantCreateFileException;

import java.io.File;

import unnamed.SwitchRunnable;

/**
 * AAC in an MPEG-4 (m4a) file through MediaRecorder. While recording, SwitchRunnable code 26 ticks
 * on g every 13 ms: it adds the time since c to d and reports a's max amplitude to h.
 */
public class AudioRecorder implements RecorderContract.Recorder {

    public MediaRecorder a;
    public long c;
    public long d;
    public final Handler g = new Handler(Looper.getMainLooper());
    public RecorderContract.RecorderCallback h;
    public File file;
    public boolean paused;

    private static volatile AudioRecorder instance;

    /**
     * Double-checked locking on a volatile field, so other threads see a fully built instance.
     */
    public static AudioRecorder getInstance() {
        if (instance == null) {
            synchronized (AudioRecorder.class) {
                if (instance == null) {
                    instance = new AudioRecorder();
                }
            }
        }
        return instance;
    }

    /**
     * MediaRecorder requires the output format before the encoder; the source is set earlier, in
     * startRecording.
     */
    protected void configure(MediaRecorder recorder, int channelCount, int sampleRate, int bitrate) {
        recorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
        recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
        recorder.setAudioChannels(channelCount);
        recorder.setAudioSamplingRate(sampleRate);
        recorder.setAudioEncodingBitRate(bitrate);
    }

    protected Runnable tick() {
        return new SwitchRunnable(this, 26);
    }

    @Override
    public void setRecorderCallback(RecorderContract.RecorderCallback callback) {
        h = callback;
    }

    @Override
    public void startRecording(int channelCount, int sampleRate, int bitrate, String outputPath) {
        // A second start while recording is ignored, even with a different path.
        if (a != null) {
            return;
        }
        file = new File(outputPath);
        MediaRecorder recorder = new MediaRecorder();
        try {
            recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            configure(recorder, channelCount, sampleRate, bitrate);
            recorder.setOutputFile(outputPath);
            recorder.prepare();
            recorder.start();
        } catch (Exception e) {
            Log.e("AudioRecorder", "recorder", e);
            recorder.release();
            if (h != null) {
                h.onError(new CantCreateFileException());
            }
            return;
        }
        // a is assigned only after start succeeds.
        a = recorder;
        d = 0;
        paused = false;
        if (h != null) {
            h.onStartRecord(file);
        }
        startTicks();
    }

    /**
     * c restarts the measured stretch. Earlier ticks are removed so only one tick chain runs.
     */
    private void startTicks() {
        c = System.currentTimeMillis();
        g.removeCallbacksAndMessages(null);
        g.postDelayed(tick(), 13);
    }

    @Override
    public void pauseRecording() {
        if (a == null || paused) {
            return;
        }
        try {
            // If pause throws, the state is left untouched and no callback is sent.
            a.pause();
        } catch (IllegalStateException e) {
            Log.e("AudioRecorder", "recorder", e);
            return;
        }
        g.removeCallbacksAndMessages(null);
        // Example: c at 1000 and a pause at 5000 add 4000 ms to d.
        d += System.currentTimeMillis() - c;
        paused = true;
        if (h != null) {
            h.onPauseRecord();
        }
    }

    @Override
    public void resumeRecording() {
        if (a == null || !paused) {
            return;
        }
        try {
            a.resume();
        } catch (IllegalStateException e) {
            Log.e("AudioRecorder", "recorder", e);
            return;
        }
        paused = false;
        startTicks();
        if (h != null) {
            h.onResumeRecord();
        }
    }

    @Override
    public void stopRecording() {
        if (a == null) {
            return;
        }
        g.removeCallbacksAndMessages(null);
        // While paused, the stretch was already counted at pause time; adding it here would count
        // it twice.
        if (!paused) {
            d += System.currentTimeMillis() - c;
        }
        try {
            a.stop();
        } catch (RuntimeException e) {
            // Thrown when nothing was recorded; the file is still closed by release.
            Log.e("AudioRecorder", "recorder", e);
        }
        // release runs even when stop failed. Clearing a allows a new startRecording.
        a.release();
        a = null;
        paused = false;
        if (h != null) {
            h.onStopRecord(file);
        }
    }

    @Override
    public boolean isRecording() {
        return a != null;
    }

    @Override
    public boolean isPaused() {
        // Always false when not recording.
        return a != null && paused;
    }

    @Override
    public long getDuration() {
        return d;
    }
}
