// Stand-in for the audio-editor kit (not the vendor's code): only the members this project calls.
package com.huawei.hms.audioeditor.sdk.store.file.bean.project;

import java.util.ArrayList;
import java.util.List;

public class HAEDataTimeLine {
    private long duration;
    private List<HAEDataLane> lanes = new ArrayList<>();

    public long getDuration() {
        return duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public List<HAEDataLane> getLanes() {
        return lanes == null ? new ArrayList<>() : lanes;
    }

    public void setLanes(List<HAEDataLane> lanes) {
        this.lanes = lanes;
    }
}
