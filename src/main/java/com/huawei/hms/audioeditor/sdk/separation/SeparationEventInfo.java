/*
 * Analytics record for one separation run. It adds the input's audio format details, run type,
 * comma-joined instrument list and platform to the base event fields. toString also prints the
 * inherited resultDetail and interfaceType.
 */
package com.huawei.hms.audioeditor.sdk.separation;

import com.huawei.hms.audioeditor.sdk.hianalytics.info.EventBaseInfo;

public class SeparationEventInfo extends EventBaseInfo {
    public int bitDepth;

    public int channelCount;

    public int sampleRate;

    public String audioFormat;

    /**
     * The local path sets this to 1.
     */
    public int type;

    public String instrumentTypes;

    /**
     * The local path sets this to "local".
     */
    public String platform;

    @Override
    public String toString() {
        return "EventSeparationInfo{" + "bitDepth=" + bitDepth + ", channelCount=" + channelCount + ", sampleRate="
                + sampleRate + ", audioFormat='" + audioFormat + '\'' + ", type=" + type + ", instrumentTypes='"
                + instrumentTypes + '\'' + ", platform='" + platform + '\'' + ", resultDetail='"
                + resultDetail + '\'' + ", interfaceType='" + interfaceType + '\'' + '}';
    }
}
