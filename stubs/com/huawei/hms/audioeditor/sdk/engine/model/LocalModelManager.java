// Stand-in for the audio-editor kit (not the vendor's code): only the members this project calls.
package com.huawei.hms.audioeditor.sdk.engine.model;

/** On-device models are downloaded from a server, which is not reached here: never downloaded. */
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
        return false;
    }

    public String getModelFilePath() {
        return "";
    }

    public void initEngine(InitCallback callback) {
        if (callback != null) {
            callback.onError(1010, "model not available");
        }
    }
}
