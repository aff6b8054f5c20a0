// Stand-in for the audio-editor kit (not the vendor's code): only the members this project calls.
package com.huawei.hms.audioeditor.sdk.hianalytics.impl;

import com.huawei.hms.audioeditor.sdk.hianalytics.info.EventBaseInfo;

/** Analytics are not sent. */
public final class HianalyticsEventSeparation {
    private HianalyticsEventSeparation() {
    }

    public static void postEvent(EventBaseInfo info, boolean success) {
    }
}
