/*
 * Handles the HTTP result of creating an instrument separation task, using the manager's fields as
 * shared state. On success it stores the task id in the manager. In async mode it then hands that
 * id to the manager's listener. Otherwise it starts a background thread and passes the response to
 * the listener given at construction. The polling loop keeps querying the task status until the
 * manager's isComplete flag is set. On error it reports failure and posts an analytics event.
 */
package com.huawei.hms.audioeditor.sdk.separation;

import com.huawei.hms.audioeditor.common.network.http.ability.component.http.accessor.BaseEvent;
import com.huawei.hms.audioeditor.common.network.http.ability.component.http.accessor.BaseResponse;
import com.huawei.hms.audioeditor.common.network.http.ability.component.http.accessor.HttpCallBackListener;
import com.huawei.hms.audioeditor.sdk.hianalytics.impl.HianalyticsEventSeparation;
import com.huawei.hms.audioeditor.sdk.hianalytics.info.EventBaseInfo;
import com.huawei.hms.audioeditor.sdk.materials.network.CloudCallBackListener;
import com.huawei.hms.audioeditor.sdk.materials.network.SeparationCloudDataManager;
import com.huawei.hms.audioeditor.sdk.materials.network.inner.resp.material.separationaudio.SeparationCreateTaskResp;
import com.huawei.hms.audioeditor.sdk.materials.network.request.CreateInstrumentSeparationTaskEvent;
import com.huawei.hms.audioeditor.sdk.util.SmartLog;

import unnamed.ArgRoutingRunnable;

public class SeparationTaskCallback implements HttpCallBackListener {
    public final SeparationCloudDataManager manager;

    public final CloudCallBackListener listener;

    public SeparationTaskCallback(SeparationCloudDataManager separationCloudDataManager, CloudCallBackListener cloudCallBackListener) {
        this.manager = separationCloudDataManager;
        this.listener = cloudCallBackListener;
    }

    @Override // com.huawei.hms.audioeditor.common.network.http.ability.component.http.accessor.HttpCallBackListener
    public void onComplete(BaseEvent gVar, BaseResponse hVar) {
        // This cast requires that the callback be registered only for the create-task request; any
        // other event or response type throws ClassCastException.
        onComplete((CreateInstrumentSeparationTaskEvent) gVar, (SeparationCreateTaskResp) hVar);
    }

    @Override // com.huawei.hms.audioeditor.common.network.http.ability.component.http.accessor.HttpCallBackListener
    public void onError(BaseEvent gVar, int i, String str) {
        SmartLog.e("SeparationCloudDataManager", "createInstrumentDivideTask error: ");
        if (this.manager.mListener != null) {
            CallbackNotifier.notifyFailure(str, i, this.manager.mListener);
        }
        EventBaseInfo eventBaseInfo = this.manager.separationInfo;
        if (eventBaseInfo != null) {
            eventBaseInfo.setResultDetail(String.valueOf(2));
            this.manager.separationInfo.setEndTime(System.currentTimeMillis());
            this.manager.separationInfo.setInterfaceType(this.manager.isUI ? "base" : "file");
            // Code 2002 overrides the result detail from 2 to "0" and posts with the flag true;
            // every other code keeps "2" and posts false.
            if (i == 2002) {
                this.manager.separationInfo.setResultDetail("0");
                HianalyticsEventSeparation.postEvent(this.manager.separationInfo, true);
                return;
            }
            HianalyticsEventSeparation.postEvent(this.manager.separationInfo, false);
        }
    }

    public void onComplete(CreateInstrumentSeparationTaskEvent createInstrumentSeparationTaskEvent, SeparationCreateTaskResp separationCreateTaskResp) {
        SeparationCloudDataManager separationCloudDataManager = this.manager;
        // The task id is stored before branching, so both the async hand-off and later status
        // queries read the same id.
        separationCloudDataManager.taskId = separationCreateTaskResp.getTaskId();
        // The async path only delivers the task id to mListener. It starts no polling thread and
        // never notifies the constructor listener.
        if (this.manager.isAsync) {
            if (this.manager.mListener != null) {
                this.manager.mListener.onFinish(this.manager.taskId);
                return;
            }
            return;
        }
        // The background thread is started and the constructor listener is notified right after,
        // without waiting for that thread.
        new Thread(new ArgRoutingRunnable(25, this, separationCreateTaskResp)).start();
        CloudCallBackListener cloudCallBackListener = this.listener;
        if (cloudCallBackListener != null) {
            cloudCallBackListener.onFinish(separationCreateTaskResp);
        }
    }

    // Polls the task status every three seconds until the manager reports completion.
    private void pollTaskStatus(SeparationCreateTaskResp separationCreateTaskResp) {
        while (!this.manager.isComplete) {
            try {
                Thread.sleep(3000);
            } catch (InterruptedException e) {
                // An interrupt is only logged and the loop continues, so interrupting this thread
                // does not stop polling.
                SmartLog.e("SeparationCloudDataManager", "createInstrumentDivideTask sleep error ");
            }
            // isComplete is re-checked after each sleep, so no query is sent once completion was
            // flagged during the wait. For example, if completion arrives at about 7 s, queries go
            // out near 3 s and 6 s and the loop returns on waking near 9 s.
            if (this.manager.isComplete) {
                return;
            }
            this.manager.startQueryInstrumentTaskStatus(separationCreateTaskResp.getTaskId());
        }
    }

    /**
     * This static entry point lets code outside the class run the private polling loop on a given
     * callback.
     */
    public static void pollTaskStatusOf(SeparationTaskCallback separationTaskCallback, SeparationCreateTaskResp separationCreateTaskResp) {
        separationTaskCallback.pollTaskStatus(separationCreateTaskResp);
    }
}
