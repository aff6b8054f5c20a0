// Stand-in for the audio-editor kit (not the vendor's code): only the members this project calls.
package com.huawei.hms.audioeditor.sdk;

import com.huawei.hms.audioeditor.sdk.bean.SeparationBean;
import java.util.List;

public interface AudioSeparationCallBack {
    void onResult(SeparationBean bean);

    void onFinish(List<SeparationBean> beans);

    void onFail(int errorCode);

    void onCancel();
}
