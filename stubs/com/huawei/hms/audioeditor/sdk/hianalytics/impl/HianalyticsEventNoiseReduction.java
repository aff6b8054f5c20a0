// Stand-in for the audio-editor kit (not the vendor's code): only the members this project calls.
package com.huawei.hms.audioeditor.sdk.hianalytics.impl;

import com.huawei.hms.audioeditor.sdk.hianalytics.info.EventNoiseReductionInfo;

/** Analytics are not sent. */
public final class HianalyticsEventNoiseReduction {
    private HianalyticsEventNoiseReduction() {
    }

    public static void postEvent(EventNoiseReductionInfo info, String traceId, String mode) {
    }
}
