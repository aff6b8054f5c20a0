// Stand-in for the audio-editor kit (not the vendor's code): only the members this project calls.
package com.huawei.hms.audioeditor.sdk.materials.network.request;

import android.content.Context;

public class MaterialsDownloadResourceEvent {
    private String url;
    private String fileId;
    private String contentId;
    private String downloadDir;
    private Context context;

    public String getUrl() {
        return url;
    }

    public String getDownloadDir() {
        return downloadDir;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setFileId(String fileId) {
        this.fileId = fileId;
    }

    public void setContentId(String contentId) {
        this.contentId = contentId;
    }

    public void setDownloadDir(String downloadDir) {
        this.downloadDir = downloadDir;
    }

    public void setContext(Context context) {
        this.context = context;
    }
}
