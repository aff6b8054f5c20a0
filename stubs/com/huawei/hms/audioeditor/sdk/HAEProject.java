// Stand-in for the audio-editor kit (not the vendor's code): only the members this project calls.
package com.huawei.hms.audioeditor.sdk;

/** A saved draft as listed to the user. */
public class HAEProject {
    private String projectId;
    private String name;
    private long createTime;
    private long updateTime;
    private long duration;
    private long size;

    public HAEProject(String projectId, String name, long createTime, long updateTime, long duration, long size) {
        this.projectId = projectId;
        this.name = name;
        this.createTime = createTime;
        this.updateTime = updateTime;
        this.duration = duration;
        this.size = size;
    }

    public String getProjectId() {
        return projectId;
    }

    public String getName() {
        return name;
    }

    public long getCreateTime() {
        return createTime;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public long getDuration() {
        return duration;
    }

    public long getSize() {
        return size;
    }
}
