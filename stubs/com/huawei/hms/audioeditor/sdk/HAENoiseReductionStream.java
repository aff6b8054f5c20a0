// Stand-in for the audio-editor kit (not the vendor's code): only the members this project calls.
package com.huawei.hms.audioeditor.sdk;

/** No native denoiser: data passes through unchanged. */
public class HAENoiseReductionStream {
    private boolean released;

    public int setAudioFormat(int bitDepth, int channels, int sampleRate) {
        return 0;
    }

    public boolean isLegal() {
        return !released;
    }

    public byte[] applyPcmData(byte[] pcm) {
        return pcm;
    }

    public void release() {
        released = true;
    }
}
