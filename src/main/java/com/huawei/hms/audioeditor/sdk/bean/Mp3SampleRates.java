/*
 * MP3 allows exactly the common sample rates: the list copies the elements of the common list at
 * construction, so later changes to that list do not reach it.
 */
package com.huawei.hms.audioeditor.sdk.bean;

import java.util.ArrayList;

/**
 * MP3音频采样率
 */
final class Mp3SampleRates extends ArrayList<Integer> {
    /**
     * MP3音频采样率构造器
     */
    public Mp3SampleRates() {
        addAll(HAEAudioType.getCommonSampleRates());
    }
}
