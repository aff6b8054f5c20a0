// Stand-in for the audio-editor kit (not the vendor's code): only the members this project calls.
package com.huawei.hms.audioeditor.sdk.materials.network;

public interface CloudCallBackListener<T> {
    void onFinish(T result);

    void onUpdate(T result);

    void onError(Exception e);
}
