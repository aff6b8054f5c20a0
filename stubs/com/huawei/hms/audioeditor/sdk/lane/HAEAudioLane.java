// Stand-in for the audio-editor kit (not the vendor's code): only the members this project calls.
package com.huawei.hms.audioeditor.sdk.lane;

import com.huawei.hms.audioeditor.sdk.asset.HAEAsset;
import com.huawei.hms.audioeditor.sdk.asset.HAEAudioAsset;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** A track: its assets and its mute state (0 on, 1 muted, 2 silenced by a solo lane, 3 solo). */
public class HAEAudioLane {
    private final int index;
    private int mute;
    private final List<HAEAsset> assets = new CopyOnWriteArrayList<>();

    public HAEAudioLane(int index) {
        this.index = index;
    }

    public int getIndex() {
        return index;
    }

    public int getMute() {
        return mute;
    }

    public void setMute(int mute) {
        this.mute = mute;
    }

    public List<HAEAsset> getAssets() {
        return new ArrayList<>(assets);
    }

    /** Adds the audio file at the given timeline position (ms). */
    public HAEAudioAsset appendAudioAsset(String path, long startTime) {
        HAEAudioAsset asset = new HAEAudioAsset(path);
        long length = asset.getEndTime() - asset.getStartTime();
        asset.setStartTime(startTime);
        asset.setEndTime(startTime + length);
        addAsset(asset);
        return asset;
    }

    public void addAsset(HAEAsset asset) {
        asset.setLaneIndex(index);
        assets.add(asset);
    }

    public boolean removeAsset(HAEAsset asset) {
        return assets.remove(asset);
    }

    public long getEndTime() {
        long end = 0;
        for (HAEAsset a : assets) {
            end = Math.max(end, a.getEndTime());
        }
        return end;
    }
}
