// Stand-in for the audio-editor kit (not the vendor's code): only the members this project calls.
package com.huawei.hms.audioeditor.sdk.engine.audio;

public class AudioSample {
    private final HmcAudioSampleFormat format;
    private final int sampleRate;
    private final int channels;

    public AudioSample(HmcAudioSampleFormat format, int sampleRate, int channels) {
        this.format = format;
        this.sampleRate = sampleRate;
        this.channels = channels;
    }

    public HmcAudioSampleFormat getFormat() {
        return format;
    }

    public int getSampleRate() {
        return sampleRate;
    }

    public int getChannels() {
        return channels;
    }
}
