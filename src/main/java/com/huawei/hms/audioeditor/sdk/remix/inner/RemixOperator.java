/*
 * Holds the inputs of one remix request: the HAE3DRemixSetting, an optional separated PCM path,
 * the callback and the owning RemixImply. It also keeps a processed flag, which startRemix sets
 * once it prepares a model that was already downloaded. The getters that read from the setting
 * return null while no setting is set, and reset drops each reference except processed.
 */
package com.huawei.hms.audioeditor.sdk.remix.inner;

import com.huawei.hms.audioeditor.sdk.remix.HAE3DRemixSetting;
import com.huawei.hms.audioeditor.sdk.remix.RemixCallback;

public class RemixOperator {

    private HAE3DRemixSetting remixSetting;

    /**
     * startRemix may set this to an empty string when the file is unusable, which makes
     * prepareModel convert the input audio instead.
     */
    private String separatedPath;

    private RemixCallback callback;

    private RemixImply remixImply;

    private boolean processed;

    /**
     * getCallback
     */
    public RemixCallback getCallback() {
        return callback;
    }

    public String getRemixPath() {
        return remixSetting != null ? remixSetting.getRemixPath() : null;
    }

    public String getRemixOutDir() {
        return remixSetting != null ? remixSetting.getRemixOutDir() : null;
    }

    public String getRemixOutName() {
        return remixSetting != null ? remixSetting.getRemixOutName() : null;
    }

    /**
     * getRemixType
     */
    public HAE3DRemixSetting.RemixType getRemixType() {
        return remixSetting != null ? remixSetting.getRemixType() : null;
    }

    @Override
    public String toString() {
        // Unlike the getters, toString reads remixSetting directly, so it needs a setting to be
        // set.
        return "RemixOperator{" + "inAudioPath='" + remixSetting.getRemixPath() + '\'' + ", inAudioSepPath='"
                + separatedPath + '\'' + ", outAudioDir='" + remixSetting.getRemixOutDir() + '\''
                + ", outAudioName='" + remixSetting.getRemixOutName() + '\'' + ", remixType="
                + remixSetting.getRemixType() + ", callback=" + callback + ", remixImply=" + remixImply + '}';
    }

    public void setRemixSetting(HAE3DRemixSetting remixSetting) {
        this.remixSetting = remixSetting;
    }

    public void setCallback(RemixCallback callback) {
        this.callback = callback;
    }

    public void setRemixImply(RemixImply remixImply) {
        this.remixImply = remixImply;
    }

    public void setSeparatedPath(String separatedPath) {
        this.separatedPath = separatedPath;
    }

    public void setProcessed(boolean processed) {
        this.processed = processed;
    }

    public String getSeparatedPath() {
        return separatedPath;
    }

    public RemixImply getRemixImply() {
        return remixImply;
    }

    public boolean isProcessed() {
        return processed;
    }

    /**
     * processed is left as it was, so a reset operator still reports whether its last request was
     * processed.
     */
    public void reset() {
        remixSetting = null;
        separatedPath = null;
        callback = null;
        remixImply = null;
    }
}
