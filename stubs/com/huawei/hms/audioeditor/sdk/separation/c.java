// Stand-in for the audio-editor kit (not the vendor's code): only the members this project calls.
package com.huawei.hms.audioeditor.sdk.separation;

import com.huawei.hms.audioeditor.sdk.AudioSeparationImpl;
import com.huawei.hms.audioeditor.sdk.materials.network.CloudCallBackListener;

/** Result listener of AudioSeparationImpl's cloud tasks; the cloud always fails here. */
public class c implements CloudCallBackListener<Object> {
    private final AudioSeparationImpl impl;

    public c(AudioSeparationImpl impl) {
        this.impl = impl;
    }

    @Override
    public void onFinish(Object result) {
    }

    @Override
    public void onUpdate(Object result) {
    }

    @Override
    public void onError(Exception e) {
        AudioSeparationImpl.b--;
        if (impl.j != null) {
            impl.j.onFail(4004);
        }
    }
}
