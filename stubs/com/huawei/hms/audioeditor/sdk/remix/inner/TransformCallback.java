// Stand-in for the audio-editor kit (not the vendor's code): only the members this project calls.
package com.huawei.hms.audioeditor.sdk.remix.inner;

import com.huawei.hms.audioeditor.sdk.OnTransformCallBack;
import com.huawei.hms.audioeditor.sdk.engine.model.LocalModelManager;

/** After the input became PCM, runs the remix on it; a failed conversion is reported as 2007. */
public class TransformCallback implements OnTransformCallBack {
    private final RemixImply remixImply;
    private final String pcmPath;
    private final LocalModelManager manager;
    private final RemixOperator operator;

    public TransformCallback(RemixImply remixImply, String pcmPath, LocalModelManager manager, RemixOperator operator) {
        this.remixImply = remixImply;
        this.pcmPath = pcmPath;
        this.manager = manager;
        this.operator = operator;
    }

    @Override
    public void onProgress(int progress) {
    }

    @Override
    public void onSuccess(String outPath) {
        RemixImply.setCachePath(remixImply, pcmPath);
        RemixImply.prepareModelFor(remixImply, manager, operator, true);
    }

    @Override
    public void onFail(int errorCode, String errorMsg) {
        if (remixImply.callback != null && !remixImply.canceled) {
            remixImply.callback.onFail(2007);
        }
    }

    @Override
    public void onCancel() {
    }
}
