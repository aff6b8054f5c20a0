/*
 * WAV allows 6000, every common rate and five higher rates.
 */
package com.huawei.hms.audioeditor.sdk.bean;

import java.util.ArrayList;

/**
 * WAV音频采样率
 */
final class WavSampleRates extends ArrayList<Integer> {
    /**
     * WAV音频采样率构造器
     */
    public WavSampleRates() {
        // Rates are appended in this order, with 6000 before the common rates and the higher rates
        // after, so the list order follows insertion.
        add(6000);
        addAll(HAEAudioType.getCommonSampleRates());
        add(64000);
        add(88200);
        add(96000);
        add(176400);
        add(192000);
    }
}
