// Stand-in for the audio-editor kit (not the vendor's code): only the members this project calls.
package com.huawei.hms.audioeditor.sdk.engine.audio.thumbnail;

public class ThumbnailCodecConfig {
    private final boolean flag;
    private final long startTime;
    private final long endTime;
    private final int pointCount;

    public ThumbnailCodecConfig(boolean flag, long startTime, long endTime, int pointCount) {
        this.flag = flag;
        this.startTime = startTime;
        this.endTime = endTime;
        this.pointCount = pointCount;
    }

    public long getStartTime() {
        return startTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public int getPointCount() {
        return pointCount;
    }
}
