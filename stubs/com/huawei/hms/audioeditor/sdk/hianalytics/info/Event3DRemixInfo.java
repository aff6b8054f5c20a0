// Stand-in for the audio-editor kit (not the vendor's code): only the members this project calls.
package com.huawei.hms.audioeditor.sdk.hianalytics.info;

import com.huawei.hms.audioeditor.sdk.remix.HAE3DRemixSetting;

public class Event3DRemixInfo extends EventBaseInfo {
    private HAE3DRemixSetting.RemixType remixType;

    public void setRemixType(HAE3DRemixSetting.RemixType remixType) {
        this.remixType = remixType;
    }
}
