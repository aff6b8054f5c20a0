// Stand-in for the audio-editor kit (not the vendor's code): only the members this project calls.
package com.huawei.hms.audioeditor.sdk.remix;

import java.util.ArrayList;
import java.util.List;

/** Progress or result of one remix (status 1 running, 2 done). */
public class RemixBean {
    private HAE3DRemixSetting.RemixType remixType;
    private int status;
    private int process;
    private String inAudioPath;
    private String outAudioPath;
    private List<RemixAudioType> remixAudioTypeList = new ArrayList<>();

    public HAE3DRemixSetting.RemixType getRemixType() {
        return remixType;
    }

    public void setRemixType(HAE3DRemixSetting.RemixType remixType) {
        this.remixType = remixType;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getProcess() {
        return process;
    }

    public void setProcess(int process) {
        this.process = process;
    }

    public String getInAudioPath() {
        return inAudioPath;
    }

    public void setInAudioPath(String inAudioPath) {
        this.inAudioPath = inAudioPath;
    }

    public String getOutAudioPath() {
        return outAudioPath;
    }

    public void setOutAudioPath(String outAudioPath) {
        this.outAudioPath = outAudioPath;
    }

    public List<RemixAudioType> getRemixAudioTypeList() {
        return remixAudioTypeList;
    }

    public void setRemixAudioTypeList(List<RemixAudioType> list) {
        this.remixAudioTypeList = list == null ? new ArrayList<>() : new ArrayList<>(list);
    }
}
