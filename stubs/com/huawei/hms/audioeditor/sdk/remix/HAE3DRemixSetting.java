// Stand-in for the audio-editor kit (not the vendor's code): only the members this project calls.
package com.huawei.hms.audioeditor.sdk.remix;

/** A 3-D remix request: input file, output folder and name, and the movement kind. */
public class HAE3DRemixSetting {
    public enum RemixType {
        CIRCLE, SWING, FIXED
    }

    private String remixPath;
    private String remixOutDir;
    private String remixOutName;
    private RemixType remixType;

    public String getRemixPath() {
        return remixPath;
    }

    public void setRemixPath(String remixPath) {
        this.remixPath = remixPath;
    }

    public String getRemixOutDir() {
        return remixOutDir;
    }

    public void setRemixOutDir(String remixOutDir) {
        this.remixOutDir = remixOutDir;
    }

    public String getRemixOutName() {
        return remixOutName;
    }

    public void setRemixOutName(String remixOutName) {
        this.remixOutName = remixOutName;
    }

    public RemixType getRemixType() {
        return remixType;
    }

    public void setRemixType(RemixType remixType) {
        this.remixType = remixType;
    }
}
