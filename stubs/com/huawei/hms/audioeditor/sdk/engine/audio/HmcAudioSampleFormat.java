// Stand-in for the audio-editor kit (not the vendor's code): only the members this project calls.
package com.huawei.hms.audioeditor.sdk.engine.audio;

public enum HmcAudioSampleFormat {
    HMC_SAMPLE_FMT_U8, HMC_SAMPLE_FMT_S16, HMC_SAMPLE_FMT_FLT
}
