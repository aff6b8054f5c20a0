// Stand-in for the audio-editor kit (not the vendor's code): only the members this project calls.
package com.huawei.hms.audioeditor.common.network.download;

import java.io.File;

public interface DownLoadEventListener {
    void onProgressUpdate(int percent);

    void onInterrupted(int errorCode);

    void onError(Exception e);

    void onDownloadExists(File file);

    void onCompleted(DownloadInfo info);
}
