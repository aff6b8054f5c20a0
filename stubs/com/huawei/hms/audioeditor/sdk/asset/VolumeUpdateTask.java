// Stand-in for the audio-editor kit (not the vendor's code): only the members this project calls.
package com.huawei.hms.audioeditor.sdk.asset;

/** Applies a volume change to an asset. */
public class VolumeUpdateTask {
    private final HAEAudioAsset asset;
    private final float volume;

    public VolumeUpdateTask(HAEAudioAsset asset, float volume) {
        this.asset = asset;
        this.volume = volume;
    }

    public boolean execute() {
        asset.setVolumeImpl(volume);
        return true;
    }
}
