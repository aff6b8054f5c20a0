// Stand-in for the audio-editor kit (not the vendor's code): only the members this project calls.
package com.huawei.hms.audioeditor.sdk.engine.model;

public class AudioSeparationModel {
    private final String instrument;

    public AudioSeparationModel(String instrument) {
        this.instrument = instrument;
    }

    public String getInstrument() {
        return instrument;
    }
}
