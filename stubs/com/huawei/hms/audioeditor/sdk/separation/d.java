// Stand-in for the audio-editor kit (not the vendor's code): only the members this project calls.
package com.huawei.hms.audioeditor.sdk.separation;

import com.huawei.hms.audioeditor.sdk.AudioSeparationImpl;
import com.huawei.hms.audioeditor.sdk.materials.network.CloudCallBackListener;

/** Reply to a cancel request; nothing more to do. */
public class d implements CloudCallBackListener<Object> {
    public d(AudioSeparationImpl impl) {
    }

    @Override
    public void onFinish(Object result) {
    }

    @Override
    public void onUpdate(Object result) {
    }

    @Override
    public void onError(Exception e) {
    }
}
