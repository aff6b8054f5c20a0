// Stand-in for the audio-editor kit (not the vendor's code): only the members this project calls.
package com.huawei.hms.audioeditor.sdk.asset;

import com.huawei.hms.audioeditor.sdk.bean.HAEAudioVolumeObject;
import java.util.List;

public interface HAEAudioVolumeCallback {
    void onResult(List<HAEAudioVolumeObject> volumes);

    void onFail(int errorCode);
}
