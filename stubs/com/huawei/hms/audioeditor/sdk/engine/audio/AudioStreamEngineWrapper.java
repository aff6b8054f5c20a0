// Stand-in for the audio-editor kit (not the vendor's code): only the members this project calls.
package com.huawei.hms.audioeditor.sdk.engine.audio;

import com.huawei.hms.audioeditor.sdk.HAEAudioStreamEngine;
import com.huawei.hms.audioeditor.sdk.VoiceTypeCommon;

/** No effect is applied: every stage returns its input. */
public class AudioStreamEngineWrapper {
    private final HAEAudioStreamEngine engine;

    public AudioStreamEngineWrapper(HAEAudioStreamEngine engine) {
        this.engine = engine;
    }

    public byte[] audioAdjustApply(byte[] pcm) {
        return pcm;
    }

    public byte[] pitchShiftApply(byte[] pcm, VoiceTypeCommon type) {
        return pcm;
    }

    public byte[] setVolume(byte[] pcm, float volume) {
        return pcm;
    }

    public byte[] soundGroundApply(byte[] pcm) {
        return pcm;
    }

    public byte[] spaceRenderApply(byte[] pcm) {
        return pcm;
    }
}
