// Stand-in for the audio-editor kit (not the vendor's code): only the members this project calls.
package com.huawei.hms.audioeditor.sdk.materials.network;

import java.io.File;
import java.io.IOException;

public interface MaterialsDownloadListener {
    void onDownloading(int progress);

    void onDownloadSuccess(File file) throws IOException;

    void onDownloadFailed(Exception e);
}
