/*
 * Holds the outcome of pulling an audio track out of a source: its name, path, duration, size,
 * extraction timestamp and MIME type. Each value is set and read through plain accessors with no
 * checks. Nothing is set on construction, so strings stay null and numbers stay 0 until the
 * matching setter is called.
 */
package com.huawei.hms.audioeditor.sdk.bean;

import com.huawei.hms.audioeditor.sdk.util.KeepOriginal;

/**
 * 音频提取的结果
 */
@KeepOriginal
public class AudioExtractResult {
    /**
     * 音频文件名称
     */
    private String audioName;

    /**
     * 音频文件路径
     */
    private String audioPath;

    /**
     * 总时长
     */
    private long audioDuration;

    /**
     * 大小
     */
    private long audioSize;

    /**
     * 提取音频的时间戳
     */
    private long addTime;

    /**
     * 音频格式
     */
    private String mimeType;

    /**
     * 获取音频提取信息
     *
     * @return 音频提取信息的字符串
     */
    @Override
    public String toString() {
        // Builds a debug string of every field in declaration order, quoting the three strings; an
        // unset string prints as null.
        return "AudioExtractResult{"
                + "audioName='" + audioName + '\''
                + ", audioPath='" + audioPath + '\''
                + ", audioDuration=" + audioDuration
                + ", audioSize=" + audioSize
                + ", addTime=" + addTime
                + ", mimeType='" + mimeType + '\''
                + '}';
    }

    public long getAddTime() {
        return addTime;
    }

    public long getAudioDuration() {
        return audioDuration;
    }

    public String getAudioName() {
        return audioName;
    }

    public String getAudioPath() {
        return audioPath;
    }

    public long getAudioSize() {
        return audioSize;
    }

    public String getMimeType() {
        return mimeType;
    }

    /**
     * Stores the value as given without a range check, so the caller decides the unit and
     * reference point of the timestamp.
     */
    public void setAddTime(long addTime) {
        this.addTime = addTime;
    }

    public void setAudioDuration(long audioDuration) {
        this.audioDuration = audioDuration;
    }

    public void setAudioName(String audioName) {
        this.audioName = audioName;
    }

    public void setAudioPath(String audioPath) {
        this.audioPath = audioPath;
    }

    public void setAudioSize(long audioSize) {
        this.audioSize = audioSize;
    }

    public void setMimeType(String mimeType) {
        this.mimeType = mimeType;
    }
}
