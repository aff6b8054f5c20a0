// Stand-in for the audio-editor kit (not the vendor's code): only the members this project calls.
package com.huawei.hms.audioeditor.sdk.store.file.bean.project;

import java.util.ArrayList;
import java.util.List;

public class HAEDataLane {
    private int mute;
    private List<HAEDataAsset> assets = new ArrayList<>();

    public int getMute() {
        return mute;
    }

    public void setMute(int mute) {
        this.mute = mute;
    }

    public List<HAEDataAsset> getAssets() {
        return assets == null ? new ArrayList<>() : assets;
    }

    public void setAssets(List<HAEDataAsset> assets) {
        this.assets = assets;
    }
}
