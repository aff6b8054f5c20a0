/*
 * Carries the target sample rate, channel count and bit rate for an audio conversion; values are
 * stored as given, and any field left unset stays 0.
 */
package com.huawei.hms.audioeditor.sdk.bean;

import com.huawei.hms.audioeditor.sdk.util.KeepOriginal;

/**
 * 音频转换参数类
 */
@KeepOriginal
public class HAEAudioTransformConfig {
    /**
     * 采样率
     */
    private int sampleRate;

    /**
     * 通道数
     */
    private int channels;

    /**
     * 比特率
     */
    private long bitRate;

    public long getBitRate() {
        return bitRate;
    }

    public int getChannels() {
        return channels;
    }

    public int getSampleRate() {
        return sampleRate;
    }

    public void setBitRate(long bitRate) {
        this.bitRate = bitRate;
    }

    public void setChannels(int channels) {
        this.channels = channels;
    }

    public void setSampleRate(int sampleRate) {
        this.sampleRate = sampleRate;
    }

    @Override
    public String toString() {
        // Prints the three settings on one line in field order, for logging.
        return "HAEAudioTransformConfig{" + "sampleRate=" + sampleRate + ", channels=" + channels + ", bitRate=" + bitRate + '}';
    }
}
