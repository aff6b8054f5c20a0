// Stand-in for the audio-editor kit (not the vendor's code): only the members this project calls.
package com.huawei.hms.audioeditor.sdk.materials.network;

import com.huawei.hms.audioeditor.sdk.bean.SeparationBean;
import com.huawei.hms.audioeditor.sdk.materials.network.exception.SeparationException;
import com.huawei.hms.audioeditor.sdk.materials.network.request.CreateInstrumentSeparationTaskEvent;
import com.huawei.hms.audioeditor.sdk.materials.network.request.MaterialsDownloadResourceEvent;
import com.huawei.hms.audioeditor.sdk.materials.network.request.SeparationDeleteTaskEvent;
import com.huawei.hms.audioeditor.sdk.materials.network.request.SeparationInstrumentQueryTaskEvent;
import com.huawei.hms.audioeditor.sdk.materials.network.request.SeparationInstrumentTypeEvent;
import com.huawei.hms.audioeditor.sdk.separation.SeparationEventInfo;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** Cloud separation client. The service is not reached here: every request reports failure. */
public class SeparationCloudDataManager {
    private static final Map<String, List<SeparationBean>> INSTRUMENTS = new HashMap<>();
    public CloudCallBackListener mListener;
    public SeparationEventInfo separationInfo;
    public List<SeparationBean> mInstruments = new ArrayList<>();
    public String taskId;
    public boolean isUI;
    public boolean isAsync;
    public volatile boolean isComplete;
    public int downloadCount;

    private static void fail(CloudCallBackListener listener) {
        if (listener != null) {
            listener.onError(new SeparationException("separation service not available", 1010));
        }
    }

    public static synchronized List<SeparationBean> getSeparationInstruments(String key) {
        List<SeparationBean> list = INSTRUMENTS.get(key);
        return list == null ? new ArrayList<>() : new ArrayList<>(list);
    }

    public static synchronized void updateSeparationInstruments(String key, List<SeparationBean> list) {
        INSTRUMENTS.put(key, list == null ? new ArrayList<>() : new ArrayList<>(list));
    }

    public static void queryTypeInfo(SeparationInstrumentTypeEvent event, CloudCallBackListener listener) {
        fail(listener);
    }

    public static void queryInstrumentTaskStatus(SeparationInstrumentQueryTaskEvent event, CloudCallBackListener listener) {
        fail(listener);
    }

    public static void deleteInstrumentTask(SeparationDeleteTaskEvent event, CloudCallBackListener listener) {
        fail(listener);
    }

    public void setUI(boolean isUI) {
        this.isUI = isUI;
    }

    public void setAsync(boolean isAsync) {
        this.isAsync = isAsync;
    }

    /**
     * Keeps the listener and a copy of the instrument list, then marks the run complete and fails
     * at once, unlike the kit's client, which uploads the audio and creates cloud separation
     * tasks.
     */
    public void startSeparationTasks(String inAudioPath, List<SeparationBean> instruments, boolean async,
        CloudCallBackListener listener) {
        mListener = listener;
        mInstruments = instruments == null ? new ArrayList<>() : new ArrayList<>(instruments);
        isAsync = async;
        isComplete = true;
        fail(listener);
    }

    public void createInstrumentDivideTask(CreateInstrumentSeparationTaskEvent event, CloudCallBackListener listener) {
        fail(listener != null ? listener : mListener);
    }

    public void startQueryInstrumentTaskStatus(String taskId) {
        isComplete = true;
        fail(mListener);
    }

    /**
     * Reports failure at once and fetches nothing, unlike the kit's client, which downloads the
     * separated audio for the bean.
     */
    public void downloadResource(SeparationBean bean, MaterialsDownloadResourceEvent event,
        MaterialsDownloadListener listener) {
        if (listener != null) {
            listener.onDownloadFailed(new Exception("download not available"));
        }
    }

    public void cancelSeparationTask(CloudCallBackListener listener) {
        isComplete = true;
    }

    public void cancelSeparationTask(String taskId, CloudCallBackListener listener) {
        isComplete = true;
        fail(listener);
    }
}
