// Stand-in for the audio-editor kit (not the vendor's code): only the members this project calls.
package com.huawei.hms.audioeditor.sdk.bean;

import java.util.ArrayList;

final class FlacSampleRates extends ArrayList<Integer> {
    FlacSampleRates() {
        addAll(HAEAudioType.getCommonSampleRates());
        add(88200);
        add(96000);
        add(176400);
        add(192000);
    }
}
