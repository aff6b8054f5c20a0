// Stand-in for the audio-editor kit (not the vendor's code): only the members this project calls.
package com.huawei.hms.audioeditor.sdk.hianalytics;

import com.huawei.hms.audioeditor.sdk.hianalytics.event.BaseInfoGatherEvent;

/** Analytics are not sent. */
public class HianalyticsLogProvider {
    public static void a(HianalyticsLogProvider provider, BaseInfoGatherEvent event) {
    }
}
