/*
 * Acts as a decorator: it counts samples into fixed slots, then replaces the wrapped listener's
 * onDecode and onFinishDecode with one onFinishProcessing call. Progress, errors and cancel checks
 * pass straight through.
 */
package com.cyvara.audiorecorder.voicerecorder.audio;

import com.cyvara.audiorecorder.voicerecorder.IntArrayList;

import java.util.Arrays;

/**
 * Reduces decoded PCM to a record waveform: the loudest sample of every AudioDecoder.SLOT_MS
 * slot, all channels together. The waveform and every other event go to the wrapped listener.
 */
public class RecordWaveformDecodingListener implements AudioDecodingListener {

    private final AudioDecodingListener listener;
    private IntArrayList data = new IntArrayList();
    private long durationUs;
    private int samplesPerSlot = 1;
    private int count;
    private int max;

    public RecordWaveformDecodingListener(AudioDecodingListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean isCanceled() {
        return listener.isCanceled();
    }

    @Override
    public void onStartDecode(long durationUs, int channelCount, int sampleRate) {
        this.durationUs = durationUs;
        // Example: 44100 Hz stereo gives 44100*2*40/1000 = 3528 samples per slot. With a frame
        // step the rate arrives already divided, so each slot still covers 40 ms.
        samplesPerSlot = Math.max(1, sampleRate * channelCount * AudioDecoder.SLOT_MS / 1000);
        // State is reset here so that one instance can serve another decode.
        data = new IntArrayList();
        count = 0;
        max = 0;
        listener.onStartDecode(durationUs, channelCount, sampleRate);
    }

    @Override
    public void onDecode(short[] samples, int n) {
        for (int i = 0; i < n; i++) {
            max = Math.max(max, Math.abs((int) samples[i]));
            if (++count == samplesPerSlot) {
                // 32767 caps the absolute value of -32768, which would otherwise be 32768.
                data.add(Math.min(max, 32767));
                count = 0;
                max = 0;
            }
        }
    }

    @Override
    public void onProcessingProgress(int percent) {
        listener.onProcessingProgress(percent);
    }

    @Override
    public void onFinishDecode() {
        if (count > 0) {
            // The last slot is flushed even when it is shorter than the others.
            data.add(Math.min(max, 32767));
        }
        // Only the first size values are copied. durationUs stays 0 when the codec path did not
        // know the duration.
        listener.onFinishProcessing(Arrays.copyOf(data.values, data.size), durationUs);
    }

    @Override
    public void onError(Exception e) {
        listener.onError(e);
    }
}
