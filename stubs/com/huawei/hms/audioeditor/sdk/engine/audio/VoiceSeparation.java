// Stand-in for the audio-editor kit (not the vendor's code): only the members this project calls.
package com.huawei.hms.audioeditor.sdk.engine.audio;

/** No on-device separation engine here: nothing is written. */
public class VoiceSeparation {
    public void separation(String inPath, String outPath, String modelPath, String instrument) {
    }
}
