// Stand-in for the audio-editor kit (not the vendor's code): only the members this project calls.
package com.huawei.hms.audioeditor.sdk;

public class FailContent {
    private final String projectId;
    private final String message;
    private final int errorCode;

    public FailContent(String projectId, String message, int errorCode) {
        this.projectId = projectId;
        this.message = message;
        this.errorCode = errorCode;
    }

    public String getProjectId() {
        return projectId;
    }

    public String getMessage() {
        return message;
    }

    public int getErrorCode() {
        return errorCode;
    }
}
