// Stand-in for the audio-editor kit (not the vendor's code): only the members this project calls.
package com.huawei.hms.audioeditor.sdk.engine.dubbing;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/** Text-to-speech is a cloud service, not reached here: no languages or speakers, speak fails. */
public class HAEAiDubbingEngine {
    private HAEAiDubbingConfig config;
    private HAEAiDubbingCallback callback;

    public HAEAiDubbingEngine(HAEAiDubbingConfig config) {
        this.config = config;
    }

    public void updateConfig(HAEAiDubbingConfig config) {
        this.config = config;
    }

    public void setAiDubbingCallback(HAEAiDubbingCallback callback) {
        this.callback = callback;
    }

    public List<String> getLanguages() {
        return new ArrayList<>();
    }

    public List<String> getLanguagesDesc() {
        return new ArrayList<>();
    }

    public List<HAEAiDubbingSpeaker> getSpeaker(String language) {
        return new ArrayList<>();
    }

    public List<HAEAiDubbingSpeaker> getSpeakerNoRequest(String language) {
        return new ArrayList<>();
    }

    /** Returns the task id; the callback is told the service is not available. */
    public String speak(String text, int mode) {
        String taskId = UUID.randomUUID().toString();
        if (callback != null) {
            callback.onError(taskId, new HAEAiDubbingError(1010, "text to speech not available"));
        }
        return taskId;
    }

    public void stop() {
    }

    public void shutdown() {
        callback = null;
    }
}
