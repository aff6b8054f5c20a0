// Stand-in for the audio-editor kit (not the vendor's code): only the members this project calls.
package com.huawei.hms.audioeditor.sdk.remix;

public interface RemixCallback {
    void onProcess(RemixBean bean);

    void onFinish(RemixBean bean);

    void onFail(int errorCode);

    void onCancel();
}
