/*
 * Relays download events for one separated-audio result to an optional per-file
 * MaterialsDownloadListener and to the manager's mListener. Progress passes straight through. An
 * interruption or error reports failure to both, and an error also deletes any partly written
 * target file. Each completion decrements the manager's shared downloadCount, and on a non-async
 * run the last completion posts analytics and asks the server to delete the task. On a non-async
 * run, each completion also sets the bean's path to targetDir/fileName and reports the bean before
 * the per-file listener receives the file.
 */
package com.huawei.hms.audioeditor.sdk.separation;

import com.huawei.hms.audioeditor.common.network.download.DownLoadEventListener;
import com.huawei.hms.audioeditor.common.network.download.DownloadInfo;
import com.huawei.hms.audioeditor.sdk.bean.SeparationBean;
import com.huawei.hms.audioeditor.sdk.hianalytics.impl.HianalyticsEventSeparation;
import com.huawei.hms.audioeditor.sdk.materials.network.MaterialsDownloadListener;
import com.huawei.hms.audioeditor.sdk.materials.network.SeparationCloudDataManager;
import com.huawei.hms.audioeditor.sdk.materials.network.exception.SeparationException;
import com.huawei.hms.audioeditor.sdk.materials.network.request.SeparationDeleteTaskEvent;
import com.huawei.hms.audioeditor.sdk.util.SmartLog;

import java.io.File;
import java.io.IOException;

public class CloudDownloadListener implements DownLoadEventListener {
    /**
     * May be null; every callback checks it before use.
     */
    public final MaterialsDownloadListener listener;

    public final String fileName;

    /**
     * Its downloadCount, isAsync, isUI, separationInfo, taskId and mListener are read or changed
     * here, so listeners created for the same manager share that state.
     */
    public final SeparationCloudDataManager manager;

    public final String targetDir;

    public final SeparationBean bean;

    public CloudDownloadListener(SeparationCloudDataManager manager, MaterialsDownloadListener listener, String targetDir, String fileName, SeparationBean bean) {
        this.manager = manager;
        this.listener = listener;
        this.targetDir = targetDir;
        this.fileName = fileName;
        this.bean = bean;
    }

    @Override
    public void onProgressUpdate(int percent) {
        SmartLog.i("SeparationCloudDataManager", "onProgressUpdate progress value is : " + percent);

        if (listener != null) {
            listener.onDownloading(percent);
        }
    }

    @Override
    public void onInterrupted(int errorCode) {
        SmartLog.e("SeparationCloudDataManager", "onInterrupted errorCode value is : " + errorCode);

        if (listener != null) {
            listener.onDownloadFailed(new Exception("download is interrupted, errorCode is: " + errorCode));
        }
        // mListener receives a fixed SeparationException with code 2, not the download's
        // errorCode; onError sends the same one.
        if (manager.mListener != null) {
            manager.mListener.onError(new SeparationException("Download fail", 2));
        }
    }

    @Override
    public void onError(Exception ex) {
        SmartLog.e("SeparationCloudDataManager", "onError ex value is : " + ex);
        // The target path is targetDir/fileName, the same file onCompleted reports. It is removed
        // only if it exists as a regular file, so a failed download leaves nothing at the output
        // path.
        File file = new File(targetDir, fileName);
        if (file.exists() && file.isFile()) {
            boolean delete = file.delete();
            SmartLog.e("SeparationCloudDataManager", "onCompleted file. delete : " + delete);
        }

        if (listener != null) {
            listener.onDownloadFailed(ex);
        }
        if (manager.mListener != null) {
            manager.mListener.onError(new SeparationException("Download fail", 2));
        }
    }

    /**
     * A file that already exists produces no callback to either listener.
     */
    @Override
    public void onDownloadExists(File file) {
    }

    @Override
    public void onCompleted(DownloadInfo downloadInfo) {
        // The count is shared by every file of the task. With three downloads, the third
        // completion brings it from 1 to 0 and runs the end-of-task steps once.
        manager.downloadCount--;
        // Async runs skip both the analytics post and the task deletion.
        if (manager.downloadCount == 0 && !manager.isAsync) {
            if (manager.separationInfo != null) {
                manager.separationInfo.setEndTime(System.currentTimeMillis());
                // The interface type is "base" when the manager runs in UI mode and "file"
                // otherwise.
                manager.separationInfo.setInterfaceType(manager.isUI ? "base" : "file");
                HianalyticsEventSeparation.postEvent(manager.separationInfo, true);
            }
            SeparationDeleteTaskEvent event = new SeparationDeleteTaskEvent();
            event.setTaskId(manager.taskId);
            // Deletes the server task for the manager's taskId, passing no callback for the
            // result.
            SeparationCloudDataManager.deleteInstrumentTask(event, null);
        }
        // The directory is created if missing; a failed mkdirs is only logged.
        File file1 = new File(targetDir);
        if (!file1.exists()) {
            boolean mkdirs = file1.mkdirs();
            SmartLog.i("SeparationCloudDataManager", "onCompleted dir.mkdirs : " + mkdirs);
        }
        File newTarget = new File(file1, fileName);
        // This sits outside the count check, so on a non-async run mListener.onFinish fires once
        // for each completed file, not only for the last one.
        if (!manager.isAsync) {
            bean.setOutAudioPath(newTarget.getPath());
            if (manager.mListener != null) {
                manager.mListener.onFinish(bean);
            }
        }
        // An IOException from the per-file listener is logged and swallowed, because the bean has
        // already been reported.
        try {
            if (listener != null) {
                listener.onDownloadSuccess(newTarget);
            }
        } catch (IOException e) {
            SmartLog.e("SeparationCloudDataManager", "downloadResource error ");
        }

        if (newTarget.exists() && newTarget.isFile()) {
        }
    }
}
