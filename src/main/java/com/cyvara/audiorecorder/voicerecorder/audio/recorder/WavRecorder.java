/*
 * Records microphone audio as 16-bit PCM into a WAV file. startRecording writes a zero-length
 * header and starts a reader thread. readLoop copies samples into the file, counts them in
 * dataBytes and posts amplitude ticks to the main thread. stopRecording ends the loop, waits for
 * the thread, then rewrites the header with the final size. The volatile flags and dataBytes are
 * shared between the caller's thread and the reader thread.
 */
package com.cyvara.audiorecorder.voicerecorder.audio.recorder;

import android.annotation.SuppressLint;
import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.cyvara.audiorecorder.voicerecorder.exception.CantCreateFileException;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.RandomAccessFile;

/**
 * 16-bit PCM WAV through AudioRecord. A reader thread appends samples after a 44-byte header,
 * which is written again with the real sizes on stop. The bit rate setting does not apply.
 */
public class WavRecorder implements RecorderContract.Recorder {

    private static volatile WavRecorder instance;

    /**
     * Bound to the main looper, so callback.c runs on the main thread whichever thread posts it.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private RecorderContract.RecorderCallback callback;
    private AudioRecord audioRecord;
    private Thread thread;
    private File file;
    private volatile boolean recording;
    private volatile boolean paused;
    private volatile long dataBytes;
    private int sampleRate;
    private int channelCount;

    public static WavRecorder getInstance() {
        if (instance == null) {
            synchronized (WavRecorder.class) {
                if (instance == null) {
                    instance = new WavRecorder();
                }
            }
        }
        return instance;
    }

    /**
     * The canonical 44-byte PCM WAV header for dataLength bytes of samples.
     */
    public static byte[] wavHeader(int sampleRate, int channelCount, int bitsPerSample, long dataLength) {
        // Bytes per second of audio: for 44100 Hz stereo 16-bit this is 44100 * 2 * 16 / 8 =
        // 176400.
        int byteRate = sampleRate * channelCount * bitsPerSample / 8;
        byte[] h = new byte[44];
        putText(h, 0, "RIFF");
        // The RIFF size counts everything after its own 8 bytes: the remaining 36 header bytes
        // plus the samples.
        putInt(h, 4, (int) (36 + dataLength));
        putText(h, 8, "WAVE");
        putText(h, 12, "fmt ");
        putInt(h, 16, 16);
        // Format code 1 marks uncompressed PCM. Bytes 21 and 23 stay zero as the high bytes of
        // these 16-bit fields.
        h[20] = 1;
        h[22] = (byte) channelCount;
        putInt(h, 24, sampleRate);
        putInt(h, 28, byteRate);
        h[32] = (byte) (channelCount * bitsPerSample / 8);
        h[34] = (byte) bitsPerSample;
        putText(h, 36, "data");
        putInt(h, 40, (int) dataLength);
        return h;
    }

    private static void putText(byte[] b, int at, String s) {
        for (int i = 0; i < 4; i++) {
            b[at + i] = (byte) s.charAt(i);
        }
    }

    private static void putInt(byte[] b, int at, int v) {
        for (int i = 0; i < 4; i++) {
            // Writes the least significant byte first, as WAV is little-endian: 44100 becomes 0x44
            // 0xAC 0x00 0x00.
            b[at + i] = (byte) (v >> (8 * i));
        }
    }

    @Override
    public void setRecorderCallback(RecorderContract.RecorderCallback callback) {
        this.callback = callback;
    }

    @SuppressLint("MissingPermission")
    @Override
    public void startRecording(int channelCount, int sampleRate, int bitrate, String outputPath) {
        if (recording) {
            return;
        }
        this.sampleRate = sampleRate;
        this.channelCount = channelCount;
        file = new File(outputPath);
        int config = channelCount == 1 ? AudioFormat.CHANNEL_IN_MONO : AudioFormat.CHANNEL_IN_STEREO;
        // The floor of sampleRate * channelCount / 10 bytes, 4410 for 44100 Hz mono, applies when
        // the platform minimum is smaller. The same size later sets how many samples each read
        // takes.
        int bufferSize = Math.max(AudioRecord.getMinBufferSize(sampleRate, config, AudioFormat.ENCODING_PCM_16BIT),
                sampleRate * channelCount / 10);
        FileOutputStream out;
        try {
            audioRecord = new AudioRecord(MediaRecorder.AudioSource.MIC, sampleRate, config,
                    AudioFormat.ENCODING_PCM_16BIT, bufferSize);
            out = new FileOutputStream(file);
            // The header goes in first with a data length of 0, so samples follow at byte 44;
            // stopRecording overwrites it once the size is known.
            out.write(wavHeader(sampleRate, channelCount, 16, 0));
            audioRecord.startRecording();
        } catch (Exception e) {
            Log.e("WavRecorder", "start", e);
            // Drops any AudioRecord already built, sends the error to the callback and starts no
            // thread.
            release();
            if (callback != null) {
                callback.onError(new CantCreateFileException());
            }
            return;
        }
        dataBytes = 0;
        paused = false;
        recording = true;
        // bufferSize is in bytes and each 16-bit sample takes two, so halving it gives the number
        // of shorts read per pass.
        thread = new Thread(() -> readLoop(out, bufferSize / 2), "WavRecorder");
        thread.start();
        if (callback != null) {
            callback.onStartRecord(file);
        }
    }

    private void readLoop(FileOutputStream out, int size) {
        short[] buffer = new short[size];
        byte[] bytes = new byte[size * 2];
        try {
            while (recording) {
                // While paused the AudioRecord is stopped, so the loop polls every 20 ms instead
                // of reading until resume or stop changes the flags.
                if (paused) {
                    Thread.sleep(20);
                    continue;
                }
                int n = audioRecord.read(buffer, 0, size);
                if (n <= 0) {
                    Thread.sleep(5);
                    continue;
                }
                int max = 0;
                for (int i = 0; i < n; i++) {
                    max = Math.max(max, Math.abs((int) buffer[i]));
                    // Splits each sample into low byte then high byte, the order the WAV data
                    // chunk needs.
                    bytes[2 * i] = (byte) buffer[i];
                    bytes[2 * i + 1] = (byte) (buffer[i] >> 8);
                }
                out.write(bytes, 0, n * 2);
                dataBytes += n * 2L;
                // Math.abs(-32768) gives 32768, so the peak is clamped to keep the tick within
                // 0..32767.
                int amplitude = Math.min(max, 32767);
                handler.post(() -> {
                    // Checked again on the main thread because a tick posted just before
                    // stopRecording may run after it.
                    if (recording && callback != null) {
                        callback.c(amplitude);
                    }
                });
            }
        } catch (IOException | InterruptedException e) {
            Log.e("WavRecorder", "read", e);
        } finally {
            try {
                out.close();
            } catch (IOException ignored) {
            }
        }
    }

    @Override
    public void pauseRecording() {
        if (recording && !paused) {
            paused = true;
            audioRecord.stop();
            if (callback != null) {
                callback.onPauseRecord();
            }
        }
    }

    @Override
    public void resumeRecording() {
        if (recording && paused) {
            // The recorder is restarted before paused is cleared, so the reader never reads while
            // it is still stopped.
            audioRecord.startRecording();
            paused = false;
            if (callback != null) {
                callback.onResumeRecord();
            }
        }
    }

    @Override
    public void stopRecording() {
        if (!recording) {
            return;
        }
        // Clearing the flag first lets readLoop exit. join then waits until it has closed the
        // stream, and only after that is the header rewritten, so no sample write lands after the
        // final size is taken.
        recording = false;
        try {
            audioRecord.stop();
        } catch (IllegalStateException e) {
            Log.e("WavRecorder", "stop", e);
        }
        try {
            thread.join();
        } catch (InterruptedException ignored) {
        }
        release();
        // Mode rw opens the existing file without truncating it, so writing 44 bytes at offset 0
        // replaces just the header.
        try (RandomAccessFile raf = new RandomAccessFile(file, "rw")) {
            raf.write(wavHeader(sampleRate, channelCount, 16, dataBytes));
        } catch (IOException e) {
            Log.e("WavRecorder", "header", e);
        }
        paused = false;
        if (callback != null) {
            callback.onStopRecord(file);
        }
    }

    private void release() {
        if (audioRecord != null) {
            audioRecord.release();
            audioRecord = null;
        }
    }

    @Override
    public boolean isRecording() {
        return recording;
    }

    @Override
    public boolean isPaused() {
        return recording && paused;
    }

    @Override
    public long getDuration() {
        // Divides bytes by bytes per second, in ms: 176400 bytes at 44100 Hz stereo gives 176400 *
        // 1000 / 176400 = 1000. Paused time adds no bytes, so it is excluded. Before any start
        // sampleRate is 0, and 0 is returned.
        return sampleRate == 0 ? 0 : dataBytes * 1000 / (2L * sampleRate * channelCount);
    }
}
