// Stand-in for the audio-editor kit (not the vendor's code): only the members this project calls.
package com.huawei.hms.audioeditor.sdk;

import com.huawei.hms.audioeditor.sdk.asset.HAEAsset;
import com.huawei.hms.audioeditor.sdk.lane.HAEAudioLane;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** The project's lanes; times in ms. */
public class HAETimeLine {
    private final List<HAEAudioLane> lanes = new CopyOnWriteArrayList<>();

    /** Internal notification hook; nothing to do here. */
    public static void a(HAETimeLine timeLine) {
    }

    public HAEAudioLane appendAudioLane() {
        HAEAudioLane lane = new HAEAudioLane(lanes.size());
        lanes.add(lane);
        return lane;
    }

    public HAEAudioLane getAudioLane(int index) {
        return index >= 0 && index < lanes.size() ? lanes.get(index) : null;
    }

    public List<HAEAudioLane> getAllAudioLane() {
        return new ArrayList<>(lanes);
    }

    public List<HAEAsset> getAllAssets() {
        List<HAEAsset> all = new ArrayList<>();
        for (HAEAudioLane lane : lanes) {
            all.addAll(lane.getAssets());
        }
        return all;
    }

    public long getStartTime() {
        return 0;
    }

    public long getEndTime() {
        long end = 0;
        for (HAEAudioLane lane : lanes) {
            end = Math.max(end, lane.getEndTime());
        }
        return end;
    }

    public long getDuration() {
        return getEndTime() - getStartTime();
    }
}
