// Stand-in for the audio-editor kit (not the vendor's code): only the members this project calls.
package com.huawei.hms.audioeditor.sdk.separation;

import com.huawei.hms.audioeditor.sdk.engine.model.LocalModelManager;

/** Runs one instrument's separation once its model is ready, or reports the failure. */
public class EngineInitListener implements LocalModelManager.InitCallback {
    private final LocalSeparationImpl owner;
    private final LocalModelManager manager;
    private final String instrument;

    public EngineInitListener(LocalSeparationImpl owner, LocalModelManager manager, String instrument) {
        this.owner = owner;
        this.manager = manager;
        this.instrument = instrument;
    }

    @Override
    public void onSuccess() {
        LocalSeparationImpl.runSeparationFor(owner, LocalSeparationImpl.getAudioKey(owner), manager.getModelFilePath(),
            instrument);
    }

    @Override
    public void onError(int errorCode, String message) {
        if (owner.callback != null) {
            owner.callback.onFail(errorCode);
        }
        LocalSeparationImpl.postAnalyticsFor(owner, String.valueOf(errorCode), false);
    }
}
