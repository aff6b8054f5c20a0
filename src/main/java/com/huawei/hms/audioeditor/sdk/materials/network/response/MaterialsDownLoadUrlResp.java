/*
 * Carries the URL returned for a material download request, with a toString for logging.
 */
package com.huawei.hms.audioeditor.sdk.materials.network.response;

import com.huawei.hms.audioeditor.sdk.util.KeepOriginal;

/**
 * 素材下载URL响应类
 */
@KeepOriginal
public class MaterialsDownLoadUrlResp {
    private String downloadUrl;

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public void setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
    }

    @Override
    public String toString() {
        return "MaterialsDownLoadUrlResp{" +
                "downloadUrl='" + downloadUrl +
                '}';
    }
}
