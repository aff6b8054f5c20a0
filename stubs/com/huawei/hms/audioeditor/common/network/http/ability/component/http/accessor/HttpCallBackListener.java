// Stand-in for the audio-editor kit (not the vendor's code): only the members this project calls.
package com.huawei.hms.audioeditor.common.network.http.ability.component.http.accessor;

public interface HttpCallBackListener {
    void onComplete(BaseEvent event, BaseResponse response);

    void onError(BaseEvent event, int code, String message);
}
