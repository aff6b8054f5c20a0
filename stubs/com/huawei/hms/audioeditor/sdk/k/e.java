// Stand-in for the audio-editor kit (not the vendor's code): only the members this project calls.
package com.huawei.hms.audioeditor.sdk.k;

import com.huawei.hms.audioeditor.sdk.AudioSeparationImpl;
import com.huawei.hms.audioeditor.sdk.AudioSeparationTaskCallBack;
import com.huawei.hms.audioeditor.sdk.materials.network.CloudCallBackListener;

/** Reply to cancelling one cloud task. */
public class e implements CloudCallBackListener<Object> {
    private final AudioSeparationTaskCallBack<Integer> callBack;

    public e(AudioSeparationImpl impl, AudioSeparationTaskCallBack<Integer> callBack, String taskId) {
        this.callBack = callBack;
    }

    @Override
    public void onFinish(Object result) {
        if (callBack != null) {
            callBack.onResult(0);
        }
    }

    @Override
    public void onUpdate(Object result) {
    }

    @Override
    public void onError(Exception ex) {
        if (callBack != null) {
            callBack.onFail(4004);
        }
    }
}
