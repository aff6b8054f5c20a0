// Stand-in for the audio-editor kit (not the vendor's code): only the members this project calls.
package com.huawei.hms.audioeditor.sdk.materials.network.inner.resp.material.separationaudio;

import com.huawei.hms.audioeditor.common.network.http.ability.component.http.accessor.BaseResponse;

public class SeparationCreateTaskResp extends BaseResponse {
    private String taskId;

    public String getTaskId() {
        return taskId;
    }
}
