// Stand-in for the audio-editor kit (not the vendor's code): only the members this project calls.
package com.huawei.hms.audioeditor.sdk.materials.network;

import com.huawei.hms.audioeditor.sdk.bean.SeparationBean;
import java.util.List;

public interface SeparationCloudCallBack {
    void onFinish(List<SeparationBean> instruments);

    void onError(int errorCode);
}
