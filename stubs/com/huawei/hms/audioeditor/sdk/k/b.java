// Stand-in for the audio-editor kit (not the vendor's code): only the members this project calls.
package com.huawei.hms.audioeditor.sdk.k;

import com.huawei.hms.audioeditor.sdk.AudioSeparationImpl;
import com.huawei.hms.audioeditor.sdk.bean.SeparationBean;
import com.huawei.hms.audioeditor.sdk.materials.network.CloudCallBackListener;
import com.huawei.hms.audioeditor.sdk.materials.network.SeparationCloudCallBack;
import com.huawei.hms.audioeditor.sdk.materials.network.exception.SeparationException;
import java.util.List;

/** Passes the instrument list (or the error) of a type query to the caller. */
public class b implements CloudCallBackListener<Object> {
    private final AudioSeparationImpl impl;
    private final SeparationCloudCallBack callBack;

    public b(AudioSeparationImpl impl, SeparationCloudCallBack callBack) {
        this.impl = impl;
        this.callBack = callBack;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onFinish(Object result) {
        if (callBack != null && result instanceof List) {
            callBack.onFinish((List<SeparationBean>) result);
        }
    }

    @Override
    public void onUpdate(Object result) {
    }

    @Override
    public void onError(Exception e) {
        if (callBack == null) {
            return;
        }
        if (e instanceof SeparationException) {
            AudioSeparationImpl.a(impl, (SeparationException) e, callBack);
        } else {
            callBack.onError(4004);
        }
    }
}
