// Stand-in for the audio-editor kit (not the vendor's code): only the members this project calls.
package com.huawei.hms.audioeditor.sdk.materials.network.request;

public class SeparationInstrumentTypeEvent {
    private String type;

    public void setType(String type) {
        this.type = type;
    }
}
