// Stand-in for the audio-editor kit (not the vendor's code): only the members this project calls.
package com.huawei.hms.audioeditor.sdk.separation;

import com.huawei.hms.audioeditor.sdk.AudioSeparationImpl;
import com.huawei.hms.audioeditor.sdk.materials.network.MaterialsDownloadCallBack;
import com.huawei.hms.audioeditor.sdk.materials.network.MaterialsDownloadListener;
import com.huawei.hms.audioeditor.sdk.util.FileUtil;
import java.io.File;
import java.io.IOException;

/** Moves a downloaded file to dir/name+suffix; failures become 8009 (4007 after a cancel). */
public class f implements MaterialsDownloadListener {
    private final AudioSeparationImpl impl;
    private final MaterialsDownloadCallBack callBack;
    private final String dir;
    private final String name;
    private final String suffix;

    public f(AudioSeparationImpl impl, MaterialsDownloadCallBack callBack, String dir, String name, String suffix) {
        this.impl = impl;
        this.callBack = callBack;
        this.dir = dir;
        this.name = name;
        this.suffix = suffix;
    }

    @Override
    public void onDownloading(int progress) {
        if (callBack != null) {
            callBack.onDownloading(progress);
        }
    }

    @Override
    public void onDownloadSuccess(File file) throws IOException {
        File target = new File(dir, name + suffix);
        if (callBack == null) {
            return;
        }
        if (FileUtil.copyFile(file.getPath(), target.getPath())) {
            callBack.onDownloadSuccess(target);
            file.delete();
        } else {
            callBack.onDownloadFailed(4004);
        }
    }

    @Override
    public void onDownloadFailed(Exception e) {
        if (callBack != null) {
            callBack.onDownloadFailed(impl.h ? 4007 : 8009);
        }
    }
}
