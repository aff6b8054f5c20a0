// Stand-in for the audio-editor kit (not the vendor's code): only the members this project calls.
package com.huawei.hms.audioeditor.sdk.materials.network.request;

public class SeparationDeleteTaskEvent {
    private String taskId;

    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }
}
