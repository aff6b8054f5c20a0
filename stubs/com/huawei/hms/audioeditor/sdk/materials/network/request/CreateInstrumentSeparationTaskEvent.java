// Stand-in for the audio-editor kit (not the vendor's code): only the members this project calls.
package com.huawei.hms.audioeditor.sdk.materials.network.request;

import com.huawei.hms.audioeditor.common.network.http.ability.component.http.accessor.BaseEvent;

public class CreateInstrumentSeparationTaskEvent extends BaseEvent {
    private String instrument;
    private String fileId;

    public void setInstrument(String instrument) {
        this.instrument = instrument;
    }

    public void setFileId(String fileId) {
        this.fileId = fileId;
    }
}
