// Stand-in for the audio-editor kit (not the vendor's code): only the members this project calls.
package com.huawei.hms.audioeditor.sdk.materials.network.inner.resp.material.separationaudio;

public class SeparationAudioResp {
    private String fileId;

    public String getFileId() {
        return fileId;
    }
}
