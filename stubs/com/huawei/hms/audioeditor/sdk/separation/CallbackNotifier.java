// Stand-in for the audio-editor kit (not the vendor's code): only the members this project calls.
package com.huawei.hms.audioeditor.sdk.separation;

import com.huawei.hms.audioeditor.sdk.materials.network.CloudCallBackListener;
import com.huawei.hms.audioeditor.sdk.materials.network.exception.SeparationException;

public final class CallbackNotifier {
    private CallbackNotifier() {
    }

    public static void notifyFailure(String message, int code, CloudCallBackListener listener) {
        if (listener != null) {
            listener.onError(new SeparationException(message, code));
        }
    }
}
