/*
 * Reacts to the audio upload for a separation job. After a successful upload it joins the
 * instrument names from the manager's mInstruments list into one string. It records that string on
 * the manager's analytics info and asks the manager to create the separation task for the uploaded
 * file id. It also tags the analytics type by whether vocals or accompaniment were requested. On
 * upload failure it sorts the error by codes found in the exception message, reporting failures
 * through CallbackNotifier. Only one of those codes also posts an analytics event.
 */
package com.huawei.hms.audioeditor.sdk.separation;

import android.text.TextUtils;

import com.huawei.hms.audioeditor.common.network.upload.UpLoadEventListener;
import com.huawei.hms.audioeditor.common.network.upload.UploadInfo;
import com.huawei.hms.audioeditor.common.network.upload.UploadProgress;
import com.huawei.hms.audioeditor.common.utils.StringUtils;
import com.huawei.hms.audioeditor.sdk.bean.SeparationBean;
import com.huawei.hms.audioeditor.sdk.hianalytics.impl.HianalyticsEventSeparation;
import com.huawei.hms.audioeditor.sdk.hianalytics.info.EventBaseInfo;
import com.huawei.hms.audioeditor.sdk.materials.network.SeparationCloudDataManager;
import com.huawei.hms.audioeditor.sdk.materials.network.inner.resp.material.separationaudio.SeparationAudioResp;
import com.huawei.hms.audioeditor.sdk.materials.network.request.CreateInstrumentSeparationTaskEvent;
import com.huawei.hms.audioeditor.sdk.util.SmartLog;

import java.util.ArrayList;
import java.util.Iterator;

public class SeparationUploadListener implements UpLoadEventListener {
    public final SeparationCloudDataManager manager;

    /**
     * This is the upload response whose file id identifies the uploaded audio in the task request.
     */
    public final SeparationAudioResp resp;

    public SeparationUploadListener(SeparationCloudDataManager separationCloudDataManager, SeparationAudioResp separationAudioResp) {
        this.manager = separationCloudDataManager;
        this.resp = separationAudioResp;
    }

    @Override // com.huawei.hms.audioeditor.common.network.upload.UpLoadEventListener
    public void onStart() {
    }

    @Override // com.huawei.hms.audioeditor.common.network.upload.UpLoadEventListener
    public void onUploading(UploadProgress uploadProgress) {
        SmartLog.i("SeparationCloudDataManager", "onUploading " + uploadProgress);
    }

    @Override // com.huawei.hms.audioeditor.common.network.upload.UpLoadEventListener
    public void onUploadSuccess(UploadInfo uploadInfo) {
        SmartLog.i("SeparationCloudDataManager", "onUploadSuccess ");
        ArrayList<String> arrayList = new ArrayList<>();
        // Names are collected in mInstruments iteration order, one entry per SeparationBean.
        Iterator it = this.manager.mInstruments.iterator();
        while (it.hasNext()) {
            arrayList.add(((SeparationBean) it.next()).getInstrument());
        }
        String listToString = StringUtils.listToString(arrayList);
        SeparationEventInfo separationEventInfo = this.manager.separationInfo;
        if (separationEventInfo != null) {
            separationEventInfo.instrumentTypes = listToString;
        }
        // If the joined string is empty, no task is created, no type is set and no failure is
        // reported.
        if (!TextUtils.isEmpty(listToString)) {
            // The task request pairs the joined instrument string with the file id from resp.
            CreateInstrumentSeparationTaskEvent createInstrumentSeparationTaskEvent = new CreateInstrumentSeparationTaskEvent();
            createInstrumentSeparationTaskEvent.setInstrument(listToString);
            createInstrumentSeparationTaskEvent.setFileId(this.resp.getFileId());
            this.manager.createInstrumentDivideTask(createInstrumentSeparationTaskEvent, null);
            // This is a substring test on the joined string, so any request containing vocals or
            // accompaniment gets type 1 even when other instruments are also present. For example,
            // vocals with drums gives 1, while drums with bass gives 2.
            if (listToString.contains("vocals") || listToString.contains("accomp")) {
                SeparationEventInfo separationEventInfo2 = this.manager.separationInfo;
                if (separationEventInfo2 != null) {
                    separationEventInfo2.type = 1;
                    return;
                }
                return;
            }
            SeparationEventInfo separationEventInfo3 = this.manager.separationInfo;
            if (separationEventInfo3 != null) {
                separationEventInfo3.type = 2;
            }
        }
    }

    @Override // com.huawei.hms.audioeditor.common.network.upload.UpLoadEventListener
    public void onUploadFailed(Exception exc) {
        // An exception without a message takes the generic branch. The network-interrupt case
        // is only logged and no failure callback fires.
        String message = String.valueOf(exc.getMessage());
        // Code 10042003 is only logged. Code 10000804 reports failure code 4 and posts an
        // analytics event with detail 4. Any other message reports failure code 2 without posting
        // an analytics event.
        if (message.contains("10042003")) {
            SmartLog.i("SeparationCloudDataManager", "onUploadFailed NET_INTERRUPT");
        } else if (message.contains("10000804")) {
            CallbackNotifier.notifyFailure("upload fail", 4, this.manager.mListener);
            EventBaseInfo eventBaseInfo = this.manager.separationInfo;
            if (eventBaseInfo != null) {
                eventBaseInfo.setResultDetail(String.valueOf(4));
                this.manager.separationInfo.setEndTime(System.currentTimeMillis());
                // The interface type is "base" when the manager is in UI mode and "file"
                // otherwise, matching the task error path.
                this.manager.separationInfo.setInterfaceType(this.manager.isUI ? "base" : "file");
                HianalyticsEventSeparation.postEvent(this.manager.separationInfo, false);
            }
        } else {
            CallbackNotifier.notifyFailure("upload fail", 2, this.manager.mListener);
        }
    }
}
