// Stand-in for the audio-editor kit (not the vendor's code): only the members this project calls.
package com.huawei.hms.audioeditor.sdk.asset;

import com.huawei.hms.audioeditor.sdk.effect.HAEEffect;
import com.huawei.hms.audioeditor.sdk.store.file.bean.project.HAEDataAsset;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

/** A clip placed on a lane: times in ms on the timeline, trims in ms of the source. */
public abstract class HAEAsset {
    public enum HAEAssetType {
        AUDIO
    }

    private final String uuid = UUID.randomUUID().toString();
    protected HAEAssetType type;
    protected String uri;
    protected String cloudId;
    protected long startTime;
    protected long endTime;
    protected long trimIn;
    protected long trimOut;
    protected long originLength;
    protected int laneIndex;
    protected List<HAEEffect> effects = new CopyOnWriteArrayList<>();

    protected HAEAsset(String path) {
        this.uri = path;
    }

    public abstract HAEAsset copy();

    public abstract HAEAsset copyNoSpecial();

    public abstract long getOriginLength();

    public abstract HAEDataAsset convertToDraft();

    public String getUuid() {
        return uuid;
    }

    public HAEAssetType getType() {
        return type;
    }

    public String getPath() {
        return uri;
    }

    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public long getDuration() {
        return endTime - startTime;
    }

    public long getTrimIn() {
        return trimIn;
    }

    public void setTrimIn(long trimIn) {
        this.trimIn = trimIn;
    }

    public long getTrimOut() {
        return trimOut;
    }

    public void setTrimOut(long trimOut) {
        this.trimOut = trimOut;
    }

    public int getLaneIndex() {
        return laneIndex;
    }

    public void setLaneIndex(int laneIndex) {
        this.laneIndex = laneIndex;
    }

    public List<HAEEffect> getEffects() {
        return effects;
    }

    public void setEffectList(List<HAEEffect> list) {
        effects = new CopyOnWriteArrayList<>(list);
    }

    /** Timeline time to source time. */
    public long convertTime(long timelineMs) {
        return convertTime(timelineMs, 1f);
    }

    public long convertTime(long timelineMs, float speed) {
        return trimIn + (long) ((timelineMs - startTime) * speed);
    }

    protected void copyBaseTo(HAEAsset dest) {
        dest.type = type;
        dest.uri = uri;
        dest.cloudId = cloudId;
        dest.startTime = startTime;
        dest.endTime = endTime;
        dest.trimIn = trimIn;
        dest.trimOut = trimOut;
        dest.originLength = originLength;
        dest.laneIndex = laneIndex;
    }
}
