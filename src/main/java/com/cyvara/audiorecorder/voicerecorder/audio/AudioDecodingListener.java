/*
 * Every event has an empty default, so a listener overrides only what it needs. isCanceled
 * defaults to false, which lets decoding run to the end.
 */
package com.cyvara.audiorecorder.voicerecorder.audio;

/**
 * Events of AudioDecoder.decode, on the decoding thread. PCM arrives as interleaved 16-bit
 * samples; onFinishProcessing carries a finished waveform from RecordWaveformDecodingListener.
 */
public interface AudioDecodingListener {

    /**
     * Polled before each chunk or codec pass; once it is true, no finish event follows.
     */
    default boolean isCanceled() {
        return false;
    }

    default void onStartDecode(long durationUs, int channelCount, int sampleRate) {
    }

    default void onDecode(short[] samples, int count) {
    }

    default void onProcessingProgress(int percent) {
    }

    default void onFinishDecode() {
    }

    default void onFinishProcessing(int[] data, long durationUs) {
    }

    default void onError(Exception e) {
    }
}
