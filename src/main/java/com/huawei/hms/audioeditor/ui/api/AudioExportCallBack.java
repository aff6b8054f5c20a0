// Written for this project from its callers (not the vendor's code).
package com.huawei.hms.audioeditor.ui.api;

/** Told where an export from the editor was written. */
public interface AudioExportCallBack {
    /**
     * Gets the path of the written file.
     */
    void onAudioExportSuccess(String path);

    /**
     * Reports a failed export by a numeric code.
     */
    void onAudioExportFailed(int errorCode);
}
