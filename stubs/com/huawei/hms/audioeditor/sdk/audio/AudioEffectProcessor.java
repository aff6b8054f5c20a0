// Stand-in for the audio-editor kit (not the vendor's code): only the members this project calls.
package com.huawei.hms.audioeditor.sdk.audio;

/** Fade parameters only: the sound is not changed. */
public class AudioEffectProcessor {
    private int paramA;
    private int paramB;
    private long timeA;
    private long timeB;

    public AudioEffectProcessor(int paramA, int paramB, int timeA, int timeB) {
        this.paramA = paramA;
        this.paramB = paramB;
        this.timeA = timeA;
        this.timeB = timeB;
    }

    public void setParamA(int v) {
        paramA = v;
    }

    public void setParamB(int v) {
        paramB = v;
    }

    public void setTimeA(long v) {
        timeA = v;
    }

    public void setTimeB(long v) {
        timeB = v;
    }

    public byte[] process(byte[] pcm, long timeMs) {
        return pcm;
    }

    public void release() {
    }
}
