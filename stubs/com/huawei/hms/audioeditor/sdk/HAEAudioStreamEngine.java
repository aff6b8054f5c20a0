// Stand-in for the audio-editor kit (not the vendor's code): only the members this project calls.
package com.huawei.hms.audioeditor.sdk;

import android.content.res.AssetManager;
import com.huawei.hms.audioeditor.sdk.engine.audio.AudioSpeedParameters;
import com.huawei.hms.audioeditor.sdk.engine.audio.OrientationPoint;
import com.huawei.hms.audioeditor.sdk.engine.audio.RequestParas;

/** No native sound processing here: stages only record that they were set up. */
public class HAEAudioStreamEngine {
    private boolean tempo;
    private boolean adjustment;
    private boolean soundGround;

    public void initAudioTempo(AudioSpeedParameters p) {
        tempo = true;
    }

    public void setAudioTempo(float speed) {
    }

    public boolean isAudioTempoInitialized() {
        return tempo;
    }

    public byte[] processAudioTempo(byte[] pcm) {
        return pcm;
    }

    public void releaseAudioTempo() {
        tempo = false;
    }

    public void initAudioAdjustment(AudioSpeedParameters p) {
        adjustment = true;
    }

    public boolean isAudioAdjustmentInitialized() {
        return adjustment;
    }

    public void releaseAudioAdjustment() {
        adjustment = false;
    }

    public void initSoundGround(AssetManager assets, RequestParas paras) {
        soundGround = true;
    }

    public boolean isSoundGroundInitialized() {
        return soundGround;
    }

    public void releaseSoundGround() {
        soundGround = false;
    }

    public void initSpaceRender(String modelPath, OrientationPoint point) {
    }

    public void releaseSpaceRender() {
    }

    public void releaseVoiceMorphBgm() {
    }
}
