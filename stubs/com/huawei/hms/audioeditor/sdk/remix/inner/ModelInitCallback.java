// Stand-in for the audio-editor kit (not the vendor's code): only the members this project calls.
package com.huawei.hms.audioeditor.sdk.remix.inner;

import com.huawei.hms.audioeditor.sdk.engine.model.LocalModelManager;

/** Continues a remix once its model is ready, or reports the failure. */
public class ModelInitCallback implements LocalModelManager.InitCallback {
    private final RemixImply remixImply;
    private final RemixOperator operator;
    private final LocalModelManager manager;

    public ModelInitCallback(RemixImply remixImply, RemixOperator operator, LocalModelManager manager) {
        this.remixImply = remixImply;
        this.operator = operator;
        this.manager = manager;
    }

    @Override
    public void onSuccess() {
        operator.setProcessed(true);
        RemixImply.prepareModelFor(remixImply, manager, operator, false);
    }

    @Override
    public void onError(int errorCode, String message) {
        if (remixImply.callback != null && !remixImply.canceled) {
            remixImply.callback.onFail(errorCode);
        }
    }
}
