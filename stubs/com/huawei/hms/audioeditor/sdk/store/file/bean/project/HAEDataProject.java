// Stand-in for the audio-editor kit (not the vendor's code): only the members this project calls.
package com.huawei.hms.audioeditor.sdk.store.file.bean.project;

/** Draft form of a project (saved as JSON). */
public class HAEDataProject {
    private String id;
    private String name;
    private long createTime;
    private long updateTime;
    private long storageSize;
    private HAEDataTimeLine timeline;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }

    public long getStorageSize() {
        return storageSize;
    }

    public void setStorageSize(long storageSize) {
        this.storageSize = storageSize;
    }

    public HAEDataTimeLine getTimeline() {
        return timeline;
    }

    public void setTimeline(HAEDataTimeLine timeline) {
        this.timeline = timeline;
    }
}
