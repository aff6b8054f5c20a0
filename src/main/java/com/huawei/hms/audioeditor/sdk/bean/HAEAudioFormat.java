/*
 * Describes an audio source: sample rate, channel count, bit depth, bit rate, duration, container
 * format and whether it is usable audio. Fields are filled one by one through setters and read
 * back through getters. None is validated or derived from another, so for example the bit rate is
 * not computed from sample rate, channels and bit depth.
 */
package com.huawei.hms.audioeditor.sdk.bean;

import com.huawei.hms.audioeditor.sdk.util.KeepOriginal;

/**
 * 音频相关参数
 */
@KeepOriginal
public class HAEAudioFormat {

    /**
     * 采样率
     */
    private int sampleRate;

    /**
     * 通道数
     */
    private int channels;

    /**
     * 采样位深
     */
    private int bitDepth;

    /**
     * 比特率
     */
    private long bitRate;

    /**
     * 音频总时长
     */
    private long duration;

    /**
     * 音频格式
     */
    private String format;

    /**
     * 是否是有效音频
     */
    private boolean isValidAudio;

    public int getBitDepth() {
        return bitDepth;
    }

    public long getBitRate() {
        return bitRate;
    }

    public int getChannels() {
        return channels;
    }

    public long getDuration() {
        return duration;
    }

    public String getFormat() {
        return format;
    }

    public int getSampleRate() {
        return sampleRate;
    }

    /**
     * A fresh object reports false here until setValidAudio(true) is called, since the boolean
     * field defaults to false.
     */
    public boolean isValidAudio() {
        return isValidAudio;
    }

    public void setBitDepth(int bitDepth) {
        this.bitDepth = bitDepth;
    }

    public void setBitRate(long bitRate) {
        this.bitRate = bitRate;
    }

    public void setChannels(int channels) {
        this.channels = channels;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public void setFormat(String format) {
        this.format = format;
    }

    public void setSampleRate(int sampleRate) {
        this.sampleRate = sampleRate;
    }

    /**
     * The setter drops the "is" prefix of the field, but both it and isValidAudio work on the same
     * single flag.
     */
    public void setValidAudio(boolean validAudio) {
        isValidAudio = validAudio;
    }

    @Override
    public String toString() {
        // Lists format first and duration last, an order that differs from the field order.
        return "HAEAudioFormat{"
                + "format='" + format + '\''
                + ", sampleRate=" + sampleRate
                + ", channels=" + channels
                + ", bitDepth=" + bitDepth
                + ", bitRate=" + bitRate
                + ", isValidAudio=" + isValidAudio
                + ", duration=" + duration
                + '}';
    }
}
