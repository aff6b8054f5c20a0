// Stand-in for the audio-editor kit (not the vendor's code): only the members this project calls.
package com.huawei.hms.audioeditor.sdk.engine.model;

/** The engine stand-in renders nothing, so it needs no downloaded model: the model counts as present. */
public class LocalModelManager {
    public interface InitCallback {
        void onSuccess();

        void onError(int errorCode, String message);
    }

    private final Object model;

    public LocalModelManager(Object model) {
        this.model = model;
    }

    public boolean isModelDownload() {
        return true;
    }

    public String getModelFilePath() {
        return "";
    }

    public void initEngine(InitCallback callback) {
        if (callback != null) {
            callback.onSuccess();
        }
    }
}
