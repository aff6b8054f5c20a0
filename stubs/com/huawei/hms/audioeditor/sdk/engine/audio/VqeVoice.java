// Stand-in for the audio-editor kit (not the vendor's code): only the members this project calls.
package com.huawei.hms.audioeditor.sdk.engine.audio;

/** No native denoiser: data passes through unchanged. */
public class VqeVoice {
    public VqeVoice(AudioSample sample) {
    }

    public void a() {
    }

    public byte[] a(byte[] pcm) {
        return pcm;
    }

    public byte[] b(byte[] pcm) {
        return pcm;
    }
}
