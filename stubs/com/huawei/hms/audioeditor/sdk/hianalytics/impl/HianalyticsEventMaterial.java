// Stand-in for the audio-editor kit (not the vendor's code): only the members this project calls.
package com.huawei.hms.audioeditor.sdk.hianalytics.impl;

import com.huawei.hms.audioeditor.sdk.hianalytics.info.EventMaterialInfo;

/** Analytics are not sent. */
public final class HianalyticsEventMaterial {
    private HianalyticsEventMaterial() {
    }

    public static void postEvent(EventMaterialInfo info, boolean success) {
    }
}
