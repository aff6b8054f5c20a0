/*
 * Records one track sample's position, its volume and the maximum volume, and sorts samples by
 * position.
 */
package com.huawei.hms.audioeditor.sdk.bean;

import com.huawei.hms.audioeditor.sdk.util.KeepOriginal;

/**
 * 音量的详细信息
 */
@KeepOriginal
public class HAEAudioVolumeObject implements Comparable<HAEAudioVolumeObject> {
    /**
     * 音轨采样点的位置
     */
    private long mTime;

    /**
     * 音轨采样点的音量
     */
    private int mVolume;

    /**
     * 最大音量
     */
    private int mMaxValue;

    public HAEAudioVolumeObject() {
    }

    /**
     * Only the time can be changed later, through setTime; volume and maximum stay as given here.
     */
    public HAEAudioVolumeObject(long time, int volume, int maxValue) {
        mTime = time;
        mVolume = volume;
        mMaxValue = maxValue;
    }

    @Override
    public String toString() {
        // The maximum value is left out of this string.
        return "HAEAudioVolumeObject{" + "mTime=" + mTime + ", mVolume=" + mVolume + '}';
    }

    @Override
    public int compareTo(HAEAudioVolumeObject object) {
        // Orders by time ascending using the difference cast to int: times 500 and 200 give 300,
        // so the first object sorts after the second.
        return (int) (getTime() - object.getTime());
    }

    /**
     * 获取音轨最大音量
     */
    public int getMaxValue() {
        return mMaxValue;
    }

    /**
     * 获取音轨采样点的位置
     */
    public long getTime() {
        return mTime;
    }

    /**
     * 获取音轨采样点的音量
     */
    public int getVolume() {
        return mVolume;
    }

    /**
     * 设置音轨采样点的位置
     */
    public void setTime(long mTime) {
        this.mTime = mTime;
    }
}
