// Stand-in for the audio-editor kit (not the vendor's code): only the members this project calls.
package com.huawei.hms.audioeditor.sdk.bean;

import java.util.ArrayList;

/** Sample rates common to the supported formats. */
final class DefaultSampleRates extends ArrayList<Integer> {
    DefaultSampleRates() {
        add(8000);
        add(11025);
        add(12000);
        add(16000);
        add(22050);
        add(24000);
        add(32000);
        add(44100);
        add(48000);
    }
}
