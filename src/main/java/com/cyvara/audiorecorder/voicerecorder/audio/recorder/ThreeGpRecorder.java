/*
 * Supplies AudioRecorder with a fixed AMR narrow-band setup and a tick runnable, and is kept as
 * one lazily created shared instance.
 */
package com.cyvara.audiorecorder.voicerecorder.audio.recorder;

import android.media.MediaRecorder;

import unnamed.SwitchRunnable;

/**
 * AMR narrow band in a 3GP file. AMR-NB takes only 8 kHz mono, so the settings are fixed; the
 * tick loop is SwitchRunnable code 27.
 */
public class ThreeGpRecorder extends AudioRecorder {

    private static volatile ThreeGpRecorder instance;

    /**
     * Double-checked locking: the volatile field lets later calls skip the lock, and the second
     * null check inside it stops two racing threads from each building an instance.
     */
    public static ThreeGpRecorder getInstance() {
        if (instance == null) {
            synchronized (ThreeGpRecorder.class) {
                if (instance == null) {
                    instance = new ThreeGpRecorder();
                }
            }
        }
        return instance;
    }

    @Override
    protected void configure(MediaRecorder recorder, int channelCount, int sampleRate, int bitrate) {
        recorder.setOutputFormat(MediaRecorder.OutputFormat.THREE_GPP);
        recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
        recorder.setAudioChannels(1);
        recorder.setAudioSamplingRate(8000);
        recorder.setAudioEncodingBitRate(12200);
    }

    @Override
    protected Runnable tick() {
        return new SwitchRunnable(this, 27);
    }
}
