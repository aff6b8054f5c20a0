/*
 * Builds, once at class load, a public map from lowercase format name to that format's allowed
 * sample rates, plus a shared list of common rates. The static block fills the common list first
 * because the WAV and MP3 list constructors read it back through getCommonSampleRates. Moving that
 * assignment below them would hand those constructors null. Formats without known rates map to
 * empty lists rather than being absent from the map.
 */
package com.huawei.hms.audioeditor.sdk.bean;

import com.huawei.hms.audioeditor.sdk.util.KeepOriginal;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * 音频采样率详情
 */
public class HAEAudioType {
    /**
     * 各音频格式支持的采样率
     */
    @KeepOriginal
    public static final Map<String, ArrayList<Integer>> SUPPORT_SAMPLE_RATE = new HashMap<>();

    /**
     * 通用采样率
     */
    private static final ArrayList commonSampleRates;

    static {
        commonSampleRates = new DefaultSampleRates();
        final ArrayList<Integer> wavSampleRates = new WavSampleRates();
        final ArrayList<Integer> mp3SampleRates = new Mp3SampleRates();
        final ArrayList<Integer> flacSampleRates = new FlacSampleRates();
        SUPPORT_SAMPLE_RATE.put("wav", wavSampleRates);
        SUPPORT_SAMPLE_RATE.put("mp3", mp3SampleRates);
        SUPPORT_SAMPLE_RATE.put("flac", flacSampleRates);
        // 只确定了WAV、MP3、FLAC的音频采样率，其余格式为空列表
        SUPPORT_SAMPLE_RATE.put("aac", new ArrayList<Integer>());
        SUPPORT_SAMPLE_RATE.put("m4a", new ArrayList<Integer>());
        SUPPORT_SAMPLE_RATE.put("amr", new ArrayList<Integer>());
        SUPPORT_SAMPLE_RATE.put("aiff", new ArrayList<Integer>());
        SUPPORT_SAMPLE_RATE.put("aifc", new ArrayList<Integer>());
        SUPPORT_SAMPLE_RATE.put("au", new ArrayList<Integer>());
    }

    /**
     * Returns the shared list itself rather than a copy, so a change a caller makes is seen by
     * every later reader and by any rate list built from it afterwards.
     */
    public static ArrayList getCommonSampleRates() {
        return commonSampleRates;
    }
}
