/*
 * Adapts per-file download events to a MaterialsDownloadCallBack and turns failures into numeric
 * codes. On success it copies the downloaded file to outputDir/baseName+extension, reports the
 * copy, and then deletes the original. A failed copy reports 4004 instead. Every method does
 * nothing when callback is null.
 */
package com.huawei.hms.audioeditor.sdk.separation;

import com.huawei.hms.audioeditor.sdk.AudioSeparationImpl;
import com.huawei.hms.audioeditor.sdk.materials.network.MaterialsDownloadCallBack;
import com.huawei.hms.audioeditor.sdk.materials.network.MaterialsDownloadListener;
import com.huawei.hms.audioeditor.sdk.util.FileUtil;
import com.huawei.hms.audioeditor.sdk.util.SmartLog;

import java.io.File;
import java.io.IOException;

public class DivideDownloadListener implements MaterialsDownloadListener {
    public final String baseName;
    public final String extension;
    public final String outputDir;
    public final MaterialsDownloadCallBack callback;
    public final AudioSeparationImpl impl;

    public DivideDownloadListener(AudioSeparationImpl impl, MaterialsDownloadCallBack callBack, String outputDir,
        String baseName, String extension) {
        this.impl = impl;
        this.callback = callBack;
        this.outputDir = outputDir;
        this.baseName = baseName;
        this.extension = extension;
    }

    @Override
    public void onDownloadFailed(Exception e) {
        SmartLog.i("HAEAudioDivideFile", e.getMessage());
        if (callback != null) {
            // When impl.h is set, every failure is reported as 4007, whatever the message says.
            if (impl.h) {
                callback.onDownloadFailed(4007);
                return;
            }
            String message = e.getMessage();
            // A null message, or a message containing neither "10000403" nor "10000803", gives
            // 8009. A message containing either string gives 1013.
            if (message == null || !(message.contains("10000403") || message.contains("10000803"))) {
                callback.onDownloadFailed(8009);
            } else {
                callback.onDownloadFailed(1013);
            }
        }
    }

    @Override
    public void onDownloadSuccess(File file) {
        if (callback != null) {
            try {
                // The extension is appended directly, so it must carry its dot. For example,
                // "/out", "song" and ".wav" give "/out/song.wav".
                File baseFile = new File(outputDir, baseName + extension);
                FileUtil.copyFile(file.getPath(), baseFile.getPath());
                callback.onDownloadSuccess(baseFile);
                // The original is deleted only after a successful copy and callback. The delete
                // result is logged and not acted on.
                boolean isSuccess = file.delete();
                SmartLog.d("HAEAudioDivideFile", "downloadInfo delete isSuccess " + isSuccess);
            } catch (IOException e) {
                callback.onDownloadFailed(4004);
            }
        }
    }

    @Override
    public void onDownloading(int progress) {
        if (callback != null) {
            callback.onDownloading(progress);
        }
    }
}
